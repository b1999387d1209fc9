/*
 * Holds one period with its declared worker count, a row of the worker list in DSNStructInfoRuc.
 * The constructor turns the count text into an int through DSNUtilities.CheckIsNumeric. toString
 * prints the period, two tabs and the count.
 */
package PelbeRia.Structs;

import PelbeRia.Utilities.DSNUtilities;

public class DSNStructTranajadores
{

    public DSNStructTranajadores(String periodo, String numtra)
    {
        intNumTrab = DSNUtilities.CheckIsNumeric(numtra);
        strPeriodo = DSNUtilities.CheckIsNull(periodo);
    }

    public DSNStructTranajadores()
    {
    }

    private String strPeriodo = "";

    /**
     * Stays 0 when the no-argument constructor is used and the setter is never called.
     */
    private int intNumTrab = 0;

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(strPeriodo).append("\t\t").append(Integer.toString(intNumTrab)).append("\n");
        return sb.toString();
    }

    public String getPeriodo()
    {
        return strPeriodo;
    }

    public int getNumeroTrabajadores()
    {
        return intNumTrab;
    }

    public void setPeriodo(String strPeriodo)
    {
        this.strPeriodo = strPeriodo;
    }

    public void setNumeroTrabajadores(int intNumTrab)
    {
        this.intNumTrab = intNumTrab;
    }
}
