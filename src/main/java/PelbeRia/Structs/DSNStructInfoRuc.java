/*
 * Builds one RUC taxpayer record from label/value pairs and renders it as a text report. SetValue
 * is called once per DSNDatosValores pair. It matches the label, normalises the first value (upper
 * case, trimmed) into the matching field, and skips any field that is already filled, so the first
 * occurrence of a label wins. The fiscal address is split into street, department, province and
 * district; activity lines go into principal and secondary CIIU entries; padron lines go into four
 * fields. Worker, representative and establishment rows arrive as whole lists through the setters.
 * toString prints everything, then the error code and message.
 */
package PelbeRia.Structs;

import PelbeRia.Utilities.DSNUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DSNStructInfoRuc
{

    /**
     * Fills distritosToReplace with district names that contain a hyphen, so the address split on
     * "-" in SetValue does not cut them in two. A new hyphenated district parses correctly only
     * once it is added here.
     */
    public DSNStructInfoRuc()
    {
                    distritosToReplace.add("ANCO-HUALLO");
        distritosToReplace.add("HUAC-HUAS");
        distritosToReplace.add("HUANCA-HUANCA");
        distritosToReplace.add("QUITO-ARMA");
         distritosToReplace.add("RUPA-RUPA");
         distritosToReplace.add("HUAY-HUAY");
         distritosToReplace.add("ESTIQUE-PAMPA");

    }

    /**
     * Every text field starts as "". SetValue treats "" as not yet set, so once it fills a field,
     * a later pair with the same label does not overwrite it.
     */
    private String strNumRuc = "";

    private String strNombreRazonSocial = "";

    private String strTipoContribuyente = "";

    private String strProfesionOficio = "";

    private String strNombreComercial = "";

    private String strCondicionContribuyente = "";

    private String strEstadoContribuyente = "";

    private String strFechaInscripcion = "";

    private String strFechaInicioActividad = "";

    private String strDepartamento = "";

    private String strProvincia = "";

    private String strDistrito = "";

    private String strDireccion = "";

    private String strTelefono = "";

    private String strFax = "";

    private String strActividadComercio = "";

    /**
     * The principal code and its description stay empty unless the principal activity line splits
     * into exactly three hyphen pieces.
     */
    private String strCIIUPrincial = "";

    private String strDESCCIIUPrincial = "";

    /**
     * Each secondary activity holds its whole line minus the label, rejoined with " - ".
     */
    private String strSecundarioI = "";

    private String strSecundarioII = "";

    private String strBuenContribuyente = "";

    private String strAgenteRetencionIgv = "";

    private String strPercepcionIgvVenta = "";

    private String strPercepcionIgvCombustble = "";

    private String strSistemaEmeisionElectronica = "";

    private String strComprobantesElectronicos = "";

    /**
     * The three row lists start empty and are replaced wholesale by their setters. toString
     * iterates all three, so none of them may be set to null.
     */
    private List<DSNStructTranajadores> listNumTrabajadores = new ArrayList<DSNStructTranajadores>();

    private List<DSNStructRepresentantes> listRepresentantesLegales = new ArrayList<DSNStructRepresentantes>();

    private List<DSNStructLocal> listLocales = new ArrayList<DSNStructLocal>();

    /**
     * Error code and message change only through their setters and are printed at the end of
     * toString.
     */
    private int intErrorNumber = 0;

    private String strErrorDescription = "";

    /**
     * Defaults to true and changes only through setExisteRuc.
     */
    private boolean ExisteRuc = true;

    String estado = "";

    /**
     * Builds the report line by line. Each row object adds its own toString output, which already
     * ends in a newline, under a tab-aligned header. An empty list prints only its header.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Informacion De RUC \n");
        sb.append("N° RUC: ").append(strNumRuc).append("\n");
        sb.append("Razon Social: ").append(strNombreRazonSocial).append("\n");
        sb.append("Tipo Contribuyente: ").append(strTipoContribuyente).append("\n");
        sb.append("Profesion/Oficio: ").append(strProfesionOficio).append("\n");
        sb.append("Nombre Comercial: ").append(strNombreComercial).append("\n");
        sb.append("Condicion Contribuyente: ").append(strCondicionContribuyente).append("\n");
        sb.append("Estado Conntribuyente: ").append(strEstadoContribuyente).append("\n");
        sb.append("Fecha Inscripcion: ").append(strFechaInscripcion).append("\n");
        sb.append("Fecha Inicio Actividad: ").append(strFechaInicioActividad).append("\n");
        sb.append("Departamento: ").append(strDepartamento).append("\n");
        sb.append("Provincia: ").append(strProvincia).append("\n");
        sb.append("Distrito: ").append(strDistrito).append("\n");
        sb.append("Direccion: ").append(strDireccion).append("\n");
        sb.append("Telefono: ").append(strTelefono).append("\n");
        sb.append("Fax: ").append(strFax).append("\n");
        sb.append("Actividad de Comercio: ").append(strActividadComercio).append("\n");
        sb.append("CIIU Principal: ").append(strCIIUPrincial).append(" - ").append(strDESCCIIUPrincial).append("\n");
        sb.append("Secundario I: ").append(strSecundarioI).append("\n");
        sb.append("Secundario II: ").append(strSecundarioII).append("\n");
        sb.append("Buen Contribuyente: ").append(strBuenContribuyente).append("\n");
        sb.append("Agente Retencion IGV: ").append(strAgenteRetencionIgv).append("\n");
        sb.append("Percepcion IGV Venta: ").append(strPercepcionIgvVenta).append("\n");
        sb.append("Percepcion IGV Combustble: ").append(strPercepcionIgvCombustble).append("\n");
        sb.append("Sistema de Emision Electronica:").append(getStrSistemaEmeisionElectronica()).append("\n");
        sb.append("Comprobantes Electrónicos:").append(getStrComprobantesElectronicos()).append("\n");
        sb.append("Periodo y Numero de Trabajadores Declarados:\n");
        // Header columns are tab-separated to line up with DSNStructTranajadores rows, which print
        // the period, two tabs, then the count.
        sb.append("Periodo \t\t").append("N. Trabajadores").append("\n");
        Iterator<DSNStructTranajadores> Trab = listNumTrabajadores.iterator();
        while (Trab.hasNext())
        {
            sb.append(Trab.next().toString());
        }

        sb.append("Lista de Representantes Legales \n");
        // This header follows the tab layout of DSNStructRepresentantes.toString rows: document
        // type, number, name, position, date.
        sb.append("T.Documento \t").append("N. Documento").append("\t").append("Nombre").append("\t\t\t\t\t").append("Cargo").append("\t\t").append("Fecha").append("\n");
        Iterator<DSNStructRepresentantes> rpl = listRepresentantesLegales.iterator();
        while (rpl.hasNext())
        {
            sb.append(rpl.next().toString());
        }

        sb.append("Lista de Direcciones de Locales: \n");
        // This header follows the tab layout of DSNStructLocal.toString rows: code, type, address.
        sb.append("Codigo").append("\t\t").append("Tipo").append("\t\t\t").append("Dirección\n");
        Iterator<DSNStructLocal> loc = listLocales.iterator();
        while (loc.hasNext())
        {
            sb.append(loc.next().toString());
        }
        // The error code prints as a decimal number, 0 when it was never set.
        sb.append("Error Code: ").append(Integer.toString(intErrorNumber)).append("\n");
        sb.append("Error Message: ").append(strErrorDescription).append("\n");

        return sb.toString();
    }

    public String getNumeroRuc()
    {
        return strNumRuc;
    }

    public String getRazonSocial()
    {
        return strNombreRazonSocial;
    }

    public String getTipoContribuyente()
    {
        return strTipoContribuyente;
    }

    public String getProfesionOficio()
    {
        return strProfesionOficio;
    }

    public String getNombreComercial()
    {
        return strNombreComercial;
    }

    public String getCondicionContribuyente()
    {
        return strCondicionContribuyente;
    }

    public String getEstadoContribuyente()
    {
        return strEstadoContribuyente;
    }

    public String getFechaInscripcion()
    {
        return strFechaInscripcion;
    }

    public String getFechaInicioActividad()
    {
        return strFechaInicioActividad;
    }

    public String getDepartamento()
    {
        return strDepartamento;
    }

    public String getProvincia()
    {
        return strProvincia;
    }

    public String getDistrito()
    {
        return strDistrito;
    }

    public String getDireccion()
    {
        return strDireccion;
    }

    public String getTelefono()
    {
        return strTelefono;
    }

    public String getFax()
    {
        return strFax;
    }

    public String getActividadComercio()
    {
        return strActividadComercio;
    }

    public String getCIIUPrincial()
    {
        return strCIIUPrincial;
    }

    public String getDescCIIUPrincial()
    {
        return strDESCCIIUPrincial;
    }

    public String getSecundarioI()
    {
        return strSecundarioI;
    }

    public String getSecundarioII()
    {
        return strSecundarioII;
    }

    public String getBuenContribuyente()
    {
        return strBuenContribuyente;
    }

    public String getAgenteRetencionIgv()
    {
        return strAgenteRetencionIgv;
    }

    public String getPercepcionIgvVenta()
    {
        return strPercepcionIgvVenta;
    }

    public String getPercepcionIgvCombustble()
    {
        return strPercepcionIgvCombustble;
    }

    /**
     * Returns the stored list itself, not a copy, so rows added through it change this record and
     * what toString prints.
     */
    public List<DSNStructTranajadores> getNumTrabajadores()
    {
        return listNumTrabajadores;
    }

    public List<DSNStructRepresentantes> getRepresentantesLegales()
    {
        return listRepresentantesLegales;
    }

    public List<DSNStructLocal> getLocales()
    {
        return listLocales;
    }

    public int getErrorNumber()
    {
        return intErrorNumber;
    }

    public String getErrorDescription()
    {
        return strErrorDescription;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up in this record.
     */
    public void setTrabajadores(List<DSNStructTranajadores> listNumTrabajadores)
    {
        this.listNumTrabajadores = listNumTrabajadores;
    }

    public void setRepresentantesLegales(List<DSNStructRepresentantes> listRepresentantesLegales)
    {
        this.listRepresentantesLegales = listRepresentantesLegales;
    }

    public void setLocales(List<DSNStructLocal> listLocales)
    {
        this.listLocales = listLocales;
    }


    /**
     * Hyphenated district names filled by the constructor. SetValue turns their hyphens into
     * underscores before splitting the address, then turns them back for the district.
     */
    List<String> distritosToReplace=new ArrayList<String>();

    /**
     * Applies one label/value pair. The label is lower-cased and trimmed, then compared against
     * each known label in turn. Unknown labels are ignored, and so are pairs whose value list is
     * empty. Simple fields take only the first value. Any exception inside the try block is
     * printed and swallowed.
     */
    public void SetValue(DSNDatosValores info)
    {
        String field = info.getDato().toLowerCase();

        System.err.println(info.getDato());
        if (info != null)
        {
            try
            {
                // An empty value list skips all matching and leaves every field unchanged.
                if (info.getValor().size() > 0)
                {
                    List<String> valores = info.getValor();
                    if (field.trim().toLowerCase().equalsIgnoreCase("número de ruc:"))
                    {
                        if ("".equals(strNumRuc))
                        {
                            // The RUC is the first 11 characters of the value. The name starts two
                            // characters after the first hyphen, skipping the hyphen and the space
                            // after it. For example, "20100000001 - comercial sur sac" gives RUC
                            // "20100000001" and name "COMERCIAL SUR SAC". A value shorter than 11
                            // characters throws here and goes to the catch.
                            strNumRuc = valores.get(0).substring(0, 11);
                            strNombreRazonSocial = valores.get(0).substring(valores.get(0).indexOf("-") + 2).toUpperCase().trim();

                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("tipo contribuyente:"))
                    {
                        if ("".equals(strTipoContribuyente))
                        {
                            strTipoContribuyente = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("nombre comercial:"))
                    {
                        if ("".equals(strNombreComercial))
                        {
                            strNombreComercial = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("profesión u oficio:"))
                    {
                        if ("".equals(strProfesionOficio))
                        {
                            strProfesionOficio = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("condición del contribuyente:"))
                    {
                        if ("".equals(strCondicionContribuyente))
                        {
                            strCondicionContribuyente = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("estado del contribuyente:"))
                    {
                        if ("".equals(strEstadoContribuyente))
                        {
                            strEstadoContribuyente = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("fecha de inscripción:"))
                    {
                        if ("".equals(strFechaInscripcion))
                        {
                            strFechaInscripcion = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("fecha de inicio de actividades:"))
                    {
                        if ("".equals(strFechaInicioActividad))
                        {
                            strFechaInicioActividad = valores.get(0).toUpperCase().trim();
                        }
                    }
                    // equalsIgnoreCase lets this mixed-case label match the lower-cased field; the
                    // same holds for the next label.
                    if (field.trim().toLowerCase().equalsIgnoreCase("Sistema de Emision Electronica:"))
                    {
                        if ("".equals(strSistemaEmeisionElectronica))
                        {
                            strSistemaEmeisionElectronica = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("Comprobantes Electrónicos:"))
                    {
                        if ("".equals(strComprobantesElectronicos))
                        {
                            strComprobantesElectronicos = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("dirección del domicilio fiscal:"))
                    {

                        String strCadena = "";
                        String[] strInf = null;
                        // Works on a lower-cased copy, so the lower-cased district names below
                        // match whatever case the source used.
                        String direccion=valores.get(0).toLowerCase();
                        // Protect hyphenated district names so the split below keeps them whole
                        for(String item:distritosToReplace)
                        {
                            direccion=direccion.replaceAll(item.toLowerCase(), item.toLowerCase().replace("-", "_"));
                        }
                        // Splits on every remaining hyphen. The last piece is the district, the
                        // one before it the province, and the third from last holds the street
                        // followed by the department. Hyphens inside the street give extra leading
                        // pieces, which stay in strInf and are rejoined into the address. Fewer
                        // than three pieces leaves all four address fields untouched.
                        strInf = direccion.toLowerCase().split("-");
                        if (strInf.length >= 3)
                        {
                            // Only strDistrito is checked, but all four address fields are written
                            // together, so the first address that parses decides all of them.
                            if ("".equals(strDistrito))
                            {
                                // Multi-word department names get underscores so that the space
                                // split below keeps each one as a single last word. The
                                // underscores become spaces again in strDepartamento.
                                strCadena = strInf[strInf.length - 3].replace("la libertad", "la_libertad");
                                strCadena = strCadena.replace("madre de dios", "madre_de_dios");
                                strCadena = strCadena.replace("san martin", "san_martin");
                                strCadena = strCadena.trim();
                                // Underscores from the district protection turn back into hyphens.
                                // For "jr. lima 120 huanuco - leoncio prado - rupa-rupa", the
                                // split sees "rupa_rupa" as one piece, and the district comes out
                                // as "RUPA-RUPA".
                                strDistrito = strInf[strInf.length - 1].toUpperCase().trim().replaceAll("_", "-");
                                strProvincia = strInf[strInf.length - 2].toUpperCase().trim();
                                String[] strPedacitos = strCadena.split(" ");
                                // The department is the last space-separated word of that piece.
                                // For "jr. union 456 la libertad - trujillo - trujillo", the piece
                                // becomes "jr. union 456 la_libertad", whose last word gives "LA
                                // LIBERTAD".
                                strDepartamento = strPedacitos[strPedacitos.length - 1].toUpperCase().trim().replace("_", " ");

                                strPedacitos[strPedacitos.length - 1] = "";
                                // Blanks the province and district pieces so the join below builds
                                // only the street address.
                                strInf[strInf.length - 1] = "";
                                strInf[strInf.length - 2] = "";
                                strInf[strInf.length - 3] = strInf[strInf.length - 3].trim();

                                // Cuts the department off the end of the original piece by length;
                                // because the underscore was turned back into a space, the lengths
                                // match. Continuing the trace, "jr. union 456 la libertad" (25
                                // characters) minus "LA LIBERTAD" (11) leaves "JR. UNION 456".
                                strInf[strInf.length - 3] = strInf[strInf.length - 3].substring(0, strInf[strInf.length - 3].length() - strDepartamento.length()).toUpperCase().trim();
                                // Joins every piece with spaces through DSNUtilities.join, so the
                                // blanked pieces and any extra leading street pieces all go into
                                // the same call.
                                strDireccion = DSNUtilities.join(strInf, " ").toUpperCase();
                            }

                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("teléfono(s):"))
                    {
                        if ("".equals(strTelefono))
                        {
                            strTelefono = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("fax:"))
                    {
                        if ("".equals(strFax))
                        {
                            strFax = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("actividad de comercio exterior:"))
                    {
                        if ("".equals(strActividadComercio))
                        {
                            strActividadComercio = valores.get(0).toUpperCase().trim();
                        }
                    }
                    if (field.trim().toLowerCase().equalsIgnoreCase("actividad(es) económica(s):"))
                    {
                        int pos = 0;
                        String cadena = "";
                        // Walks every value line. Each line starts with its kind (principal or
                        // secondary) before the first hyphen.
                        while (pos < valores.size())
                        {
                            cadena = valores.get(pos).trim().toLowerCase();
                            // A line without a hyphen makes indexOf return -1 and substring throw,
                            // which ends the whole call through the catch and skips the remaining
                            // lines.
                            String cadValor = cadena.substring(0, cadena.indexOf("-")).trim().toUpperCase();
                            //Actividad principal
                            if (cadValor.equalsIgnoreCase("PRINCIPAL"))
                            {
                                if ("".equals(strCIIUPrincial))
                                {
                                    String[] val = cadena.split("-");
                                    // The principal entry is kept only when the line has exactly
                                    // three pieces: label, code and description. For example,
                                    // "principal - 4651 - venta al por mayor" gives code "4651"
                                    // and description "VENTA AL POR MAYOR". A description with its
                                    // own hyphen gives four pieces and leaves both fields empty.
                                    if (val.length == 3)
                                    {
                                        strCIIUPrincial = val[1].toUpperCase().trim();
                                        strDESCCIIUPrincial = val[2].toUpperCase().trim();
                                    }
                                }
                            }
                            if (cadValor.equalsIgnoreCase("SECUNDARIA 1"))
                            {
                                if ("".equals(strSecundarioI))
                                {
                                    String[] val = cadena.split("-");
                                    if (val.length > 1)
                                    {
                                        // The label piece is blanked and the rest rejoined with "
                                        // - ", so hyphens inside the code or description survive.
                                        // The blanked piece still goes into the join.
                                        val[0] = "";
                                        strSecundarioI = DSNUtilities.join(val, " - ").toUpperCase();
                                    }
                                }
                            }
                            if (cadValor.equalsIgnoreCase("SECUNDARIA 2"))
                            {
                                if ("".equals(strSecundarioII))
                                {
                                    String[] val = cadena.trim().split("-");
                                    if (val.length > 1)
                                    {
                                        val[0] = "";
                                        strSecundarioII = DSNUtilities.join(val, " - ").toUpperCase();
                                    }
                                }
                            }

                            pos++;
                        }

                    }
                    // This label has a space before the colon, so it matches only input written
                    // that way.
                    if (field.trim().toLowerCase().equalsIgnoreCase("padrones :"))
                    {
                        int pos = 0;
                        String cadena = "";
                        while (pos < valores.size())
                        {
                            // Each value is checked against upper-cased padron labels in this
                            // order, and the first label found decides the field. String.contains
                            // is case-sensitive, and these values keep their original case.
                            cadena = valores.get(pos).trim();
                            if (cadena.contains("Buenos Contribuyentes".toUpperCase()))
                            {
                                if ("".equals(strBuenContribuyente))
                                {
                                    strBuenContribuyente = cadena.toUpperCase().trim();
                                }
                            } else if (cadena.contains("Agentes de Percepción de IGV - Combustible".toUpperCase()))
                            {
                                if ("".equals(strPercepcionIgvCombustble))
                                {
                                    strPercepcionIgvCombustble = cadena.toUpperCase().trim();
                                }
                            } else if (cadena.contains("Retención de IGV (R.S.181-2002)".toUpperCase()))
                            {
                                if ("".equals(strAgenteRetencionIgv))
                                {
                                    strAgenteRetencionIgv = cadena.toUpperCase().trim();
                                }
                            } else if (cadena.contains("Percepción de IGV - Venta Interna".toUpperCase()))
                            {
                                if ("".equals(strPercepcionIgvVenta))
                                {
                                    strPercepcionIgvVenta = cadena.toUpperCase().trim();
                                }
                            }
                            pos++;
                        }

                    }

                }

            } catch (Exception ex)
            {
                // Prints the failure and returns normally. No error code is set, and fields filled
                // earlier in the same call stay filled.
                DSNUtilities.Imprimir("Error: " + ex.toString() + "\n");

            }

        }

    }

    public void setErrorNumber(int intErrorNumber)
    {
        this.intErrorNumber = intErrorNumber;

    }

    public void setErrorDescription(String strErrorDescription)
    {
        this.strErrorDescription = strErrorDescription;

    }

    public boolean isExisteRuc()
    {
        return ExisteRuc;
    }

    public void setExisteRuc(boolean ExisteRuc)
    {
        this.ExisteRuc = ExisteRuc;
    }

    public String getStrSistemaEmeisionElectronica()
    {
        return strSistemaEmeisionElectronica;
    }

    public void setStrSistemaEmeisionElectronica(String strSistemaEmeisionElectronica)
    {
        this.strSistemaEmeisionElectronica = strSistemaEmeisionElectronica;
    }

    public String getStrComprobantesElectronicos()
    {
        return strComprobantesElectronicos;
    }

    public void setStrComprobantesElectronicos(String strComprobantesElectronicos)
    {
        this.strComprobantesElectronicos = strComprobantesElectronicos;
    }

}
