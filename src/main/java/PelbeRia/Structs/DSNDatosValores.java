/*
 * Pairs one label with a list of value strings, the unit that DSNStructInfoRuc.SetValue consumes.
 * The argument constructor passes the label through DSNUtilities.CheckIsNull.
 */
package PelbeRia.Structs;

import PelbeRia.Utilities.DSNUtilities;

import java.util.ArrayList;
import java.util.List;

public class DSNDatosValores
{

    public DSNDatosValores()
    {

        lValor = new ArrayList<String>();
        strDato = "";
    };

    public DSNDatosValores(String dato, List<String> valor)
    {
        strDato = DSNUtilities.CheckIsNull(dato);

        // A null list becomes an empty ArrayList, so a caller that reads getValor().size() gets
        // zero. The setters store whatever they are given, null included.
        if (valor == null)
        {
            valor = new ArrayList<String>();
        }
        lValor = valor;
    }

    private String strDato = "";

    private List<String> lValor;

    public String getDato()
    {
        return strDato;
    }

    public List<String> getValor()
    {
        return lValor;
    }

    public void setDato(String strDato)
    {

        this.strDato = strDato;

    }

    public void setValor(List<String> lValor)
    {
        this.lValor = lValor;

    }
}
