/*
 * Holds one establishment row as three strings: code, type and address. The argument constructor
 * passes each through DSNUtilities.CheckIsNull, while the setters store values unchanged. toString
 * renders the row tab-separated to line up under the header that DSNStructInfoRuc.toString prints.
 */
package PelbeRia.Structs;

import PelbeRia.Utilities.DSNUtilities;

public class DSNStructLocal
{

    public DSNStructLocal(String codigo, String tipo, String direccion)
    {
        strCodigo = DSNUtilities.CheckIsNull(codigo);
        strTipo = DSNUtilities.CheckIsNull(tipo);
        strDireccion = DSNUtilities.CheckIsNull(direccion);
    }

    public DSNStructLocal()
    {
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(strCodigo).append("\t\t");
        sb.append(strTipo).append("\t\t");
        sb.append(strDireccion).append("\n");
        return sb.toString();

    }

    private String strCodigo = "";

    private String strTipo = "";

    private String strDireccion = "";

    public String getCodigo()
    {
        return strCodigo;
    }

    /**
     * Reads the value that setTipo and the constructor's tipo argument store.
     */
    public String getTipoEstablecimiento()
    {
        return strTipo;
    }

    public String getDireccion()
    {
        return strDireccion;
    }

    public void setCodigo(String codigo)
    {
        strCodigo = codigo;
    }

    public void setTipo(String tipo)
    {
        strTipo = tipo;
    }

    public void setDireccion(String strDireccion)
    {
        this.strDireccion = strDireccion;
    }

}
