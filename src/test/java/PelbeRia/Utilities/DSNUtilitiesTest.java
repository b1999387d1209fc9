/*
 * Pins down the parsing and number helpers in DSNUtilities against the sample pages in the example
 * folder. Leer loads a page as UTF-8, and Datos reduces parsed items to their labels so lists
 * compare directly. The last test depends on call order, since the page count is read right after
 * the branch page is parsed.
 */
package PelbeRia.Utilities;

import PelbeRia.Structs.DSNDatosValores;
import PelbeRia.Structs.DSNStructTranajadores;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DSNUtilitiesTest
{

    static String Leer(String archivo) throws Exception
    {
        return new String(Files.readAllBytes(Paths.get("example", archivo)), StandardCharsets.UTF_8);
    }

    /**
     * Keeps only getDato of each item, in order, and drops the values.
     */
    static List<String> Datos(List<DSNDatosValores> datos)
    {
        List<String> lista = new ArrayList<String>();
        for (DSNDatosValores dato : datos)
        {
            lista.add(dato.getDato());
        }
        return lista;
    }

    @Test
    public void checkRUC()
    {
        assertTrue(DSNUtilities.CheckRUC("20123456786"));
        // Changing only the last digit makes the check fail; ten digits or a letter fail as well.
        assertFalse(DSNUtilities.CheckRUC("20123456780"));
        assertFalse(DSNUtilities.CheckRUC("2012345678"));
        assertFalse(DSNUtilities.CheckRUC("2012345678A"));
    }

    @Test
    public void convertToRUC()
    {
        // An 8-digit DNI gets the prefix 10 and one more digit at the end, and both results pass
        // CheckRUC.
        assertEquals("10400000030", DSNUtilities.ConvertToRUC("40000003"));
        assertEquals("10420000001", DSNUtilities.ConvertToRUC("42000000"));
        assertTrue(DSNUtilities.CheckRUC(DSNUtilities.ConvertToRUC("40000003")));
        assertTrue(DSNUtilities.CheckRUC(DSNUtilities.ConvertToRUC("42000000")));
        // Seven characters, or a non-digit, are returned unchanged.
        assertEquals("4200000", DSNUtilities.ConvertToRUC("4200000"));
        assertEquals("4200000A", DSNUtilities.ConvertToRUC("4200000A"));
    }

    @Test
    public void trabajadoresUnaVezPorPeriodo() throws Exception
    {
        List<DSNDatosValores> datos = DSNUtilities.GetDatosTrabajador(Leer("trabajadores.html"));
        assertEquals(Arrays.asList("2014-01", "2014-02"), Datos(datos));
        assertEquals(Arrays.asList("120", "0", "5"), datos.get(0).getValor());
        assertEquals(Arrays.asList("118", "1", "6"), datos.get(1).getValor());
        // The leading 7 cell is not taken as a period, so only 2014-01 is returned.
        assertEquals(Arrays.asList("2014-01"), Datos(DSNUtilities.GetDatosTrabajador("<td>7</td><td>2014-01</td><td>120</td>")));
        assertEquals(120, new DSNStructTranajadores("2014-01", "120").getNumeroTrabajadores());
        // Empty text and a count too large for an int both give zero workers.
        assertEquals(0, new DSNStructTranajadores("2014-01", "").getNumeroTrabajadores());
        assertEquals(0, new DSNStructTranajadores("2014-01", "99999999999").getNumeroTrabajadores());
    }

    @Test
    public void representantesCadaCeldaEnOrden() throws Exception
    {
        // With false, the reader returns every cell of each representative row, five per person,
        // in page order.
        assertEquals(Arrays.asList("DNI", "40123456", "PEÑA ROJAS CARLOS", "GERENTE GENERAL", "15/03/2010",
                "DNI", "41234567", "LEÓN SOTO ANA", "APODERADO", "02/05/2012"),
                Datos(DSNUtilities.GetDatosRepresentantes(Leer("representantes.html"), false)));
    }

    @Test
    public void localesDespuesDeDireccionYNumeroDePaginas() throws Exception
    {
        // With true, the reader returns three cells per branch: code, type, and address with its
        // department, province and district.
        assertEquals(Arrays.asList("0001", "SUCURSAL", "JR. PUNO NRO. 456 MADRE DE DIOS - TAMBOPATA - TAMBOPATA",
                "0002", "DEPOSITO", "CAR. INTEROCEANICA KM. 8 MADRE DE DIOS - TAMBOPATA - LAS PIEDRAS"),
                Datos(DSNUtilities.GetDatosRepresentantes(Leer("locales.html"), true)));
        // The page count comes back as text, not as a number.
        assertEquals("2", DSNUtilities.GetNumeroPaginas());
    }
}
