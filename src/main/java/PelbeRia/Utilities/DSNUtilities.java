/*
 * Static helpers that turn scraped HTML into lists of DSNDatosValores label/value records, and
 * that build or check 11-digit RUC numbers with a weighted mod-11 check digit. The three parsers
 * split the HTML on "<" and keep only fragments that open a TD, TH or OPTION tag. They strip the
 * remaining tags with MatchExprepsion and normalise entities and case with ReplaceCharacters.
 * GetDatosRepresentantes, with isLocales set, also stores a page count in static numPaginas.
 * GetNumeroPaginas can only report it after that parse, and the value is shared by every caller.
 */
package PelbeRia.Utilities;

import PelbeRia.Structs.DSNDatosValores;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DSNUtilities {

    /**
     * Maps null to the empty string so later trim/length calls can run; any other input is
     * returned as is.
     */
    public static String CheckIsNull(String strCadena)
    {
        if(strCadena == null)
        {
            strCadena = "";
        }
        return  strCadena;
    }
    
    public static int CheckIsNumeric(String strNum)
    {
        int numReturn = 0;
        
        // The regex demands at least one digit, so "" and signed or decimal text yield 0. Digit
        // strings beyond int range (e.g. "99999999999") pass the regex, but parseInt throws and
        // the catch also yields 0.
        if(strNum.matches("[0-9]+"))
        {
            try
            {
                numReturn = Integer.parseInt(strNum);
            }
            catch (NumberFormatException e)
            {
                numReturn = 0;
            }
        }
        return numReturn;
    }
    
    public static boolean IsNumeric(String strNumDoc)
    {
       // Uses "*" rather than "+", so the empty string counts as numeric.
       return strNumDoc.matches("[0-9]*");
    }
    
    /**
     * Only an 8-character all-digit input is converted. Anything else, including null (turned into
     * ""), comes back unchanged.
     */
    public static String ConvertToRUC(String numDoc) {
        
        numDoc = CheckIsNull(numDoc);
        
        String strNuevoDoc = "";
        
        if (numDoc.length() != 8) {
            strNuevoDoc = numDoc;
        } else if(!IsNumeric(numDoc)){
            strNuevoDoc = numDoc;
        }else{
            // After prefixing "10" the string has 10 digits, which are weighted
            // 5,4,3,2,7,6,5,4,3,2. Example: "12345678" becomes "1012345678", the products sum to
            // 143, and 143 % 11 = 0. The result is 11 - 0 = 11, which maps to check digit 1,
            // giving "10123456781".
            numDoc = "10" + numDoc.trim();
            int dig01 = Integer.parseInt(numDoc.substring(0, 1)) * 5;
            int dig02 = Integer.parseInt(numDoc.substring(1, 2)) * 4;
            int dig03 = Integer.parseInt(numDoc.substring(2, 3)) * 3;
            int dig04 = Integer.parseInt(numDoc.substring(3, 4)) * 2;
            int dig05 = Integer.parseInt(numDoc.substring(4, 5)) * 7;
            int dig06 = Integer.parseInt(numDoc.substring(5, 6)) * 6;
            int dig07 = Integer.parseInt(numDoc.substring(6, 7)) * 5;
            int dig08 = Integer.parseInt(numDoc.substring(7, 8)) * 4;
            int dig09 = Integer.parseInt(numDoc.substring(8, 9)) * 3;
            int dig10 = Integer.parseInt(numDoc.substring(9, 10)) * 2;

            int intSuma = dig01 + dig02 + dig03 + dig04 + dig05 + dig06 + dig07 + dig08 + dig09 + dig10;
            int intResiduo = intSuma % 11;
            int intResta = 11 - intResiduo;

            int digchk;

            // 11 minus a remainder of 0..10 lies in 1..11, so the two-digit results 10 and 11 are
            // folded to 0 and 1 to keep a single check digit.
            if (intResta == 10) {
                digchk = 0;
            } else if (intResta == 11) {
                digchk = 1;
            } else {
                digchk = intResta;
            }

            strNuevoDoc = numDoc + Integer.toString(digchk);
        }
        return strNuevoDoc;
    }
    
     /**
      * Recomputes the same check digit as ConvertToRUC over the first ten digits and compares it
      * with the eleventh. "10123456781" passes; any other final digit fails.
      */
     public static boolean CheckRUC(String numDoc) {
        boolean result = true;

        // Any length other than exactly 11 fails before parsing, so the substring calls below
        // never run past the end.
        if (numDoc.length() < 11 || numDoc.length() > 11) {
            result = false;
        }

        if (result) {
            result = IsNumeric(numDoc);
            if (result) {
               
                int dig01 = Integer.parseInt(numDoc.substring(0, 1)) * 5;
                int dig02 = Integer.parseInt(numDoc.substring(1, 2)) * 4;
                int dig03 = Integer.parseInt(numDoc.substring(2, 3)) * 3;
                int dig04 = Integer.parseInt(numDoc.substring(3, 4)) * 2;
                int dig05 = Integer.parseInt(numDoc.substring(4, 5)) * 7;
                int dig06 = Integer.parseInt(numDoc.substring(5, 6)) * 6;
                int dig07 = Integer.parseInt(numDoc.substring(6, 7)) * 5;
                int dig08 = Integer.parseInt(numDoc.substring(7, 8)) * 4;
                int dig09 = Integer.parseInt(numDoc.substring(8, 9)) * 3;
                int dig10 = Integer.parseInt(numDoc.substring(9, 10)) * 2;
                int dig11 = Integer.parseInt(numDoc.substring(10, 11));

                int suma = dig01 + dig02 + dig03 + dig04 + dig05 + dig06 + dig07 + dig08 + dig09 + dig10;
                int residuo = suma % 11;
                int resta = 11 - residuo;
               
                int digchk;

                if (resta == 10) {
                    digchk = 0;
                } else if (resta == 11) {
                    digchk = 1;
                } else {
                    digchk = resta;
                }

                result = dig11 == digchk;

            }
        }

        return result;
    }
     

     /**
      * Returns line with every match of pattern replaced, or unchanged when nothing matches. The
      * pattern is recompiled on each call.
      */
     public static String MatchExprepsion(String pattern, String line, String replace)
     {
        
          Pattern p = Pattern.compile(pattern);
          Matcher m = p.matcher(line);
          
          // replaceAll resets the matcher, replaces every match in one pass and leaves the matcher
          // at the end of the old input, so this loop does its work in a single round.
          while(m.find()){               
              line = m.replaceAll(replace);
          }

         return line;
     }
     
    /**
     * Pairs label cells (text ending in ":") with the value cells that follow them. For
     * "<td>RUC:</td><td>123</td>" it returns one record with Dato "RUC:" and Valor ["123"];
     * closing fragments such as "/td>" do not start with "TD" and are skipped.
     */
    public static List<DSNDatosValores> GetDatos(String strHtml) {

        List<DSNDatosValores> info = new ArrayList<DSNDatosValores>();

        String[] elementos = strHtml.split("<");
        
        DSNDatosValores datos = null;
       
        for (String linea : elementos) {
            // The fragment lost its "<" in the split, so it is put back before the tag regex can
            // remove the opening tag. Unlike the other parsers, no trim is done before this test.
            if (linea.toUpperCase().startsWith("TD")) {
                linea = ("<" + linea);

                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = ReplaceCharacters(linea);

                if (!("".equals(linea.trim()))) {
                  
                    if (linea.trim().endsWith(":")) {

                        // A new label closes the record being built. That record goes into the
                        // list only now, so each record is stored once with all of its values.
                        if (datos != null) {
                            info.add(datos);
                            datos = null;
                        }
                        
                        datos = new DSNDatosValores();
                        datos.setDato(ReplaceCharacters(linea).toUpperCase().trim());

                    } else {
                       
                        // Values that appear before any label are collected into a record whose
                        // Dato is never set.
                        if (datos == null) {
                            datos = new DSNDatosValores();
                        }
                        datos.getValor().add(ReplaceCharacters(linea).toUpperCase().trim());
                    }

                }
               
            }
            if (linea.toUpperCase().startsWith("OPTION")) {
                linea = ("<" + linea); linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = ReplaceCharacters(linea);

                if (!("".equals(linea.trim()))) {
                    // Same label/value grouping as the TD branch, applied to the text of OPTION
                    // elements.
                    if (linea.trim().endsWith(":")) {

                        if (datos != null) {
                            info.add(datos);
                        }

                        datos = new DSNDatosValores();
                        datos.setDato(ReplaceCharacters(linea).toUpperCase().trim());
                    } else {
                        if (datos == null) {
                            datos = new DSNDatosValores();
                        }
                        datos.getValor().add(ReplaceCharacters(linea).toUpperCase().trim());
                    }

                }
            }
        }
        // Flushes the last record, which no following label has closed.
        if (datos != null) {
            info.add(datos);
        }
        return info;
    }

    
    /**
     * A cell of more than four characters whose first four are digits starts a new record with
     * that cell as its label. Each all-digit cell is added as a value. Example: cells "2023-01"
     * then "15" give Dato "2023-01", Valor ["15"]. A record with no numeric value is never listed,
     * and digits before any label are ignored.
     */
    public static List<DSNDatosValores> GetDatosTrabajador(String strHtml) {

        List<DSNDatosValores> info = new ArrayList<DSNDatosValores>();

        String[] elementos = strHtml.split("<");
        
        DSNDatosValores datos = null;
        boolean vol = false;

        for (String linea : elementos) {

            if (linea.toUpperCase().trim().startsWith("TD")) {
               
                linea = "<" + linea;

                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                linea = ReplaceCharacters(linea);

                if (!"".equals(linea.trim())) {
                    
                    if (linea.length() > 4) {
                        // An all-digit cell of five or more digits matches both this test and the
                        // one below, so it becomes its own record with itself as label and value.
                        if (IsNumeric(linea.substring(0, 4))) {

                            datos = new DSNDatosValores();
                            datos.setDato(ReplaceCharacters(linea).toUpperCase().trim());
                        }
                    }
                    if (IsNumeric(linea) && datos != null)
                    {
                       
                        datos.getValor().add(ReplaceCharacters(linea).toUpperCase().trim());
                        // A record is added to the list only when it gets its first value. Later
                        // values still reach it through the shared object, while vol stays false
                        // so it is not added twice.
                        vol = datos.getValor().size() == 1;
                    }

                    if (vol) {
                        if (datos != null) {
                            info.add(datos);
                            vol = false;
                        }
                    }

                }
                
            }

        }

        return info;

    }
    
    
    /**
     * Each non-empty TD cell becomes a record with only Dato set. With isLocales, cells are taken
     * only after a TH header reading "DIRECCIÓN" has been seen, and checkValue then stays on for
     * the rest of the HTML.
     */
    public static List<DSNDatosValores> GetDatosRepresentantes(String strHtml,boolean isLocales) {

        List<DSNDatosValores> info = new ArrayList<DSNDatosValores>();

        String[] elementos = strHtml.split("<");
        boolean checkValue = false;
        for (String linea : elementos) {

            if (isLocales) {
                if (linea.toUpperCase().trim().startsWith("TH")) {
                    linea = "<" + linea;

                    linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                    linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                    linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                    linea = linea.trim().toUpperCase();

                    linea = ReplaceCharacters(linea);

                    // ReplaceCharacters turns "&OACUTE;" into "Ó", so an entity-encoded header
                    // still equals the upper-cased literal.
                    if("Dirección".toUpperCase().equals(linea.toUpperCase()))
                    {
                        checkValue=true;
                    }
                   
                }
               
                String CadVer = linea;
                if (CadVer.toUpperCase().trim().startsWith("TD")) {

                    CadVer = "<" + CadVer;

                    CadVer = MatchExprepsion("([<])([^>]*)([>])", CadVer, "");
                    CadVer = MatchExprepsion("([<])([^>]*)([>])", CadVer, "");
                    CadVer = MatchExprepsion("([<])([^>]*)([>])", CadVer, "");
                    CadVer = CadVer.trim().toUpperCase();

                    // Page indicator such as "1 A N": the last word is the page count
                    if (CadVer.contains("1 A".toUpperCase()))
                    {
                        // The split runs on the raw fragment rather than the tag-stripped CadVer.
                        // The fragment ends before the next "<", so its last word is still the
                        // cell text's last word, with original case.
                        String[] pag = linea.trim().split(" ");
                        numPaginas = pag[pag.length - 1];
                        
                    }
                }
            } else {
                // Without isLocales, every TD cell of the page is collected.
                checkValue = true;
            }

            if (checkValue && linea.toUpperCase().startsWith("TD")) {

                linea = "<" + linea;

                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");

                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");

                linea = MatchExprepsion("([<])([^>]*)([>])", linea, "");
                
                linea = linea.trim();

                linea = ReplaceCharacters(linea);

                if (!("".equals(linea.trim()))) {
                  
                    DSNDatosValores datos = new DSNDatosValores();
                    
                    datos.setDato(ReplaceCharacters(linea).toUpperCase().trim());

                    if (datos != null) {
                        info.add(datos);
                    }

                }

            }

        }
        return info;
    }
    
    //
    // Funcion que convierte un collection en una cadena de caracteres dado un separador.
    //
    public static String join(Collection<?> s, String delimiter) {
           
            // The delimiter goes only between elements, so an empty collection gives "" and a
            // single element appears alone. Elements go through StringBuilder.append(Object), so a
            // null element becomes "null".
            StringBuilder builder = new StringBuilder();
            Iterator iter = s.iterator();
            
            while (iter.hasNext()) {
                
                builder.append(iter.next());
               
                if (!iter.hasNext()) {
                    break;
                }
                
                builder.append(delimiter);
            }
             
            return builder.toString();
    }
    
    /**
     * Unlike the Collection overload, entries are trimmed and blank ones are dropped. The
     * delimiter follows every kept entry, including the last: {" a ", "", "b"} with "," gives
     * "a,b,". A null array gives "".
     */
    public static String join(String[] s, String delimiter) {
           
            StringBuilder builder = new StringBuilder();
            if (s != null) {

                for (String cad : s) {

                    if (!"".equals(cad.trim())) {
                       
                        builder.append(cad.trim()).append(delimiter);   
                    }
                }
            }
            
            return builder.toString();
    }
    

    public static void Imprimir(String cadena)
    {
        // Blank or whitespace-only messages are not printed.
        if (!"".equals(cadena.trim())) {
                System.out.println("Log: \n"+ cadena+"\n");
            }
    }

    /**
     * Keys are upper case because ReplaceCharacters upper-cases its input before looking them up.
     * "&AMP;NTILDE;" covers an ñ entity whose ampersand was itself encoded.
     */
    static Hashtable<String, String> htmlspecialcharstable = new Hashtable<String, String>();

    static {
        htmlspecialcharstable.put("&AACUTE;", "Á");
        htmlspecialcharstable.put("&EACUTE;", "É");
        htmlspecialcharstable.put("&IACUTE;", "Í");
        htmlspecialcharstable.put("&OACUTE;", "Ó");
        htmlspecialcharstable.put("&UACUTE;", "Ú");
        htmlspecialcharstable.put("&ORDM;", "°");
        htmlspecialcharstable.put("&DEG;", "°");
        htmlspecialcharstable.put("&AMP;NTILDE;", "Ñ");
    }

    /**
     * Hashtable key order is unspecified, but no key contains another, so the order of replacement
     * does not change the result. The result is always trimmed and upper case.
     */
    public static String ReplaceCharacters(String s) {
        s = s.toUpperCase().trim();
        Enumeration<String> en = htmlspecialcharstable.keys();
        while (en.hasMoreElements()) {
            String key = en.nextElement();
            String val = htmlspecialcharstable.get(key);
            if (val != null) {
                s = s.replace(key, val);
            }
        }
        s = s.toUpperCase().trim();
        return s;
    }
    
    /**
     * Written only by GetDatosRepresentantes and never cleared, so it stays null until a page
     * indicator is parsed and then keeps the last value found across calls.
     */
    static String numPaginas;
    
    
    public static String GetNumeroPaginas()
    {
        return  numPaginas;
    }

}
