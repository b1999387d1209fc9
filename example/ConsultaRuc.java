/*
 * Builds one taxpayer record from four saved query pages and prints it. The first argument is
 * turned into an RUC and checked before any page is read. The ficha page fills the main fields
 * through SetValue. The workers, legal representatives and branch pages are then parsed into lists
 * attached to the same record. Representatives and branches come from one cell reader that returns
 * a flat list, which is regrouped here by a fixed number of cells per row.
 */
import PelbeRia.Structs.DSNDatosValores;
import PelbeRia.Structs.DSNStructInfoRuc;
import PelbeRia.Structs.DSNStructLocal;
import PelbeRia.Structs.DSNStructRepresentantes;
import PelbeRia.Structs.DSNStructTranajadores;
import PelbeRia.Utilities.DSNUtilities;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

// Ejemplo de uso: RUC (o DNI) y las cuatro paginas de Consulta RUC guardadas como HTML.
public class ConsultaRuc
{

    public static void main(String[] args) throws Exception
    {
        // All five arguments are required; if any is missing the program exits with status 1
        // before touching a file.
        if (args.length < 5)
        {
            System.err.println("Uso: ConsultaRuc <ruc|dni> <ficha.html> <trabajadores.html> <representantes.html> <locales.html>");
            System.exit(1);
        }
        // As the tests show, an 8-digit DNI becomes an 11-digit RUC, while other input comes back
        // unchanged and is then rejected by CheckRUC.
        String numRuc = DSNUtilities.ConvertToRUC(args[0]);
        if (!DSNUtilities.CheckRUC(numRuc))
        {
            System.err.println("RUC no valido: " + numRuc);
            System.exit(1);
        }

        DSNStructInfoRuc info = new DSNStructInfoRuc();
        for (DSNDatosValores dato : DSNUtilities.GetDatos(Leer(args[1])))
        {
            info.SetValue(dato);
        }

        List<DSNStructTranajadores> trabajadores = new ArrayList<DSNStructTranajadores>();
        for (DSNDatosValores dato : DSNUtilities.GetDatosTrabajador(Leer(args[2])))
        {
            // Each period carries several values; only the first, the worker count, is kept.
            trabajadores.add(new DSNStructTranajadores(dato.getDato(), dato.getValor().get(0)));
        }
        info.setTrabajadores(trabajadores);

        List<DSNDatosValores> celdas = DSNUtilities.GetDatosRepresentantes(Leer(args[3]), false);
        List<DSNStructRepresentantes> representantes = new ArrayList<DSNStructRepresentantes>();
        // Cells come five per person: the document type, then the four constructor fields. A
        // trailing incomplete group is dropped because cell pos + 4 must exist.
        for (int pos = 0; pos + 4 < celdas.size(); pos += 5)
        {
            DSNStructRepresentantes representante = new DSNStructRepresentantes(celdas.get(pos + 1).getDato(), celdas.get(pos + 2).getDato(), celdas.get(pos + 3).getDato(), celdas.get(pos + 4).getDato());
            representante.setTipoDocumento(celdas.get(pos).getDato());
            representantes.add(representante);
        }
        info.setRepresentantesLegales(representantes);

        celdas = DSNUtilities.GetDatosRepresentantes(Leer(args[4]), true);
        List<DSNStructLocal> locales = new ArrayList<DSNStructLocal>();
        // Cells come three per branch: code, type and address. For example, six cells make two
        // branches.
        for (int pos = 0; pos + 2 < celdas.size(); pos += 3)
        {
            locales.add(new DSNStructLocal(celdas.get(pos).getDato(), celdas.get(pos + 1).getDato(), celdas.get(pos + 2).getDato()));
        }
        info.setLocales(locales);

        System.out.println(info);
        // Read right after the branch page is parsed, in the same order the tests use.
        System.out.println("Paginas de locales: " + DSNUtilities.GetNumeroPaginas());
    }

    static String Leer(String archivo) throws Exception
    {
        return new String(Files.readAllBytes(Paths.get(archivo)), StandardCharsets.UTF_8);
    }
}
