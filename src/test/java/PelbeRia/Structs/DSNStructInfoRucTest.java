/*
 * Checks how DSNStructInfoRuc turns labeled page data into fields. One test feeds every item
 * parsed from the sample ficha page through SetValue, then looks for each expected line in
 * toString. The other test feeds a single address value and checks how it is split into
 * department, province, district and street.
 */
package PelbeRia.Structs;

import PelbeRia.Utilities.DSNUtilities;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DSNStructInfoRucTest
{

    @Test
    public void fichaDaCadaCampoDeLaPagina() throws Exception
    {
        DSNStructInfoRuc info = new DSNStructInfoRuc();
        for (DSNDatosValores dato : DSNUtilities.GetDatos(new String(Files.readAllBytes(Paths.get("example/ficha.html")), StandardCharsets.UTF_8)))
        {
            info.SetValue(dato);
        }
        String reporte = info.toString();
        // Labels and values must match the report text exactly, spacing and spelling included,
        // because contains is a literal match.
        String[] lineas =
        {
            "N° RUC: 20123456786", "Razon Social: COMERCIAL LOS HEROES S.A.C.", "Tipo Contribuyente: SOCIEDAD ANONIMA CERRADA",
            "Profesion/Oficio: NINGUNA", "Nombre Comercial: LOS HEROES", "Condicion Contribuyente: HABIDO",
            "Estado Conntribuyente: ACTIVO", "Fecha Inscripcion: 15/03/2010", "Fecha Inicio Actividad: 01/04/2010",
            "Departamento: MADRE DE DIOS", "Provincia: TAMBOPATA", "Distrito: LAS PIEDRAS",
            "Direccion: AV. LOS HEROES NRO. 12 INT. A 5 ", "Telefono: 082-571234", "Fax: 082-571235",
            "Actividad de Comercio: IMPORTADOR/EXPORTADOR", "CIIU Principal: CIIU 51906 - VENTA AL POR MAYOR DE OTROS PRODUCTOS",
            "Secundario I: CIIU 52399 - OTROS TIPOS DE VENTA AL POR MENOR - ", "Secundario II: CIIU 60230 - TRANSPORTE DE CARGA POR CARRETERA - ",
            "Buen Contribuyente: INCORPORADO AL RÉGIMEN DE BUENOS CONTRIBUYENTES (D.S. 105-2003) A PARTIR DEL 01/01/2015",
            "Agente Retencion IGV: INCORPORADO AL RÉGIMEN DE AGENTES DE RETENCIÓN DE IGV (R.S.181-2002) A PARTIR DEL 01/06/2016",
            "Percepcion IGV Venta: INCORPORADO AL RÉGIMEN DE AGENTES DE PERCEPCIÓN DE IGV - VENTA INTERNA (R.S.058-2006) A PARTIR DEL 01/02/2017",
            "Percepcion IGV Combustble: INCORPORADO AL RÉGIMEN DE AGENTES DE PERCEPCIÓN DE IGV - COMBUSTIBLE (R.S.007-2008) A PARTIR DEL 01/03/2018",
            "Sistema de Emision Electronica:FACTURA PORTAL DESDE 01/07/2014", "Comprobantes Electrónicos:FACTURA (DESDE 01/07/2014)"
        };
        for (String linea : lineas)
        {
            // Appending the newline makes each line match whole, so a value that is only a prefix
            // of the printed one fails. The full report is put in the message to show what was
            // actually printed.
            assertTrue(linea + "\n" + reporte, reporte.contains(linea + "\n"));
        }
    }

    @Test
    public void distritoConGuionQuedaEntero()
    {
        DSNStructInfoRuc info = new DSNStructInfoRuc();
        // The last three parts are separated by " - " with spaces, so the hyphen inside RUPA-RUPA
        // does not start a new part.
        info.SetValue(new DSNDatosValores("DIRECCIÓN DEL DOMICILIO FISCAL:", Arrays.asList("JR. HUALLAGA NRO. 210 HUANUCO - LEONCIO PRADO - RUPA-RUPA")));
        assertEquals("HUANUCO", info.getDepartamento());
        assertEquals("LEONCIO PRADO", info.getProvincia());
        assertEquals("RUPA-RUPA", info.getDistrito());
        // trim is needed because the street keeps a trailing space, as the ficha report line also
        // shows.
        assertEquals("JR. HUALLAGA NRO. 210", info.getDireccion().trim());
    }
}
