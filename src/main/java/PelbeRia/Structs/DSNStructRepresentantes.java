/*
 * Holds one legal-representative row: document type, document number, name, position and date. The
 * argument constructor fills every field except the document type, which stays "" until
 * setTipoDocumento is called. toString emits a tab-separated line ending in a newline that matches
 * the representatives header in DSNStructInfoRuc.toString.
 */
package PelbeRia.Structs;

import PelbeRia.Utilities.DSNUtilities;

public class DSNStructRepresentantes
{

    /**
     * The parameters arrive as number, name, position, date; each is passed through
     * DSNUtilities.CheckIsNull into its own field. The setters skip that call and store values as
     * given.
     */
    public DSNStructRepresentantes(String strNum, String nombre, String cargo, String fecha)
    {
        strNumDoc = DSNUtilities.CheckIsNull(strNum);
        strNombre = DSNUtilities.CheckIsNull(nombre);
        strFecha = DSNUtilities.CheckIsNull(fecha);
        strCargo = DSNUtilities.CheckIsNull(cargo);
    }

    public DSNStructRepresentantes()
    {
    };

    /**
     * All five fields start as "", so a row built with the no-argument constructor prints as empty
     * tab-separated columns.
     */
    private String strTipoDoc = "";

    private String strNumDoc = "";

    private String strNombre = "";

    private String strCargo = "";

    private String strFecha = "";

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(strTipoDoc).append("\t\t");
        sb.append(strNumDoc).append("\t");
        sb.append(strNombre).append("\t\t");
        sb.append(strCargo).append("\t\t");
        sb.append(strFecha).append("\n");
        return sb.toString();

    }

    public String getNumeroDocumento()
    {
        return strNumDoc;
    }

    public String getNombres()
    {
        return strNombre;
    }

    public String getCargo()
    {
        return strCargo;
    }

    public String getFecha()
    {
        return strFecha;
    }

    public void setDocumento(String strNumDoc)
    {
        this.strNumDoc = strNumDoc;
    }

    public void setNombres(String strNombre)
    {
        this.strNombre = strNombre;
    }

    public void setCargo(String strCargo)
    {
        this.strCargo = strCargo;
    }

    public void setFecha(String strFecha)
    {
        this.strFecha = strFecha;
    }

    public String getTipoDocumento()
    {
        return strTipoDoc;
    }

    public void setTipoDocumento(String strTipoDoc)
    {
        this.strTipoDoc = strTipoDoc;
    }

}
