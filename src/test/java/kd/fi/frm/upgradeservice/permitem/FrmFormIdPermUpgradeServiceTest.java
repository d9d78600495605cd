/*
 * Runs the upgrade plug-in through its IUpgradeService entry point, with the grants file named by
 * the system property perm.store as the shared state. One test seeds grants and checks what the
 * call appends; the other names an absent file and checks the failure result.
 */
package kd.fi.frm.upgradeservice.permitem;

import static kd.fi.frm.upgradeservice.permitem.FrmFormIdPermUpgradeService.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;

public class FrmFormIdPermUpgradeServiceTest {

    private final IUpgradeService service = new FrmFormIdPermUpgradeService();

    @Test
    public void grantsImportAndRecplanViewToViewHolders() throws Exception {
        Path store = Files.createTempFile("grants", ".txt");
        // Only r1 holds VIEW on the source form; r2 holds IMPORT there, and the expected lines
        // show r2 gains nothing.
        List<String> held = Arrays.asList("r1 " + IEP + " ai_reconciliation_scheme " + VIEW,
                "r2 " + FRM + " frm_reconciliation_scheme " + IMPORT);
        Files.write(store, held);
        System.setProperty("perm.store", store.toString());
        UpgradeResult result = service.beforeExecuteSqlWithResult("1.0", "1", "db", "upgrade.sql");
        assertTrue(result.isSuccess());
        // The seeded lines keep their order, and r1's two new grants follow them.
        assertEquals(Arrays.asList(held.get(0), held.get(1), "r1 " + IEP + " ai_reconciliation_scheme " + IMPORT,
                "r1 " + FRM + " frm_recplan_impor " + VIEW), Files.readAllLines(store));
    }

    @Test
    public void reportsErrorWhenGrantsFileIsMissing() {
        System.setProperty("perm.store", "missing/grants.txt");
        UpgradeResult result = service.beforeExecuteSqlWithResult("1.0", "1", "db", "upgrade.sql");
        assertFalse(result.isSuccess());
        // The error text must begin with the prefix and then the exception class name, with
        // nothing between them.
        assertTrue(result.getErrorInfo().startsWith("UPGRADE_PERMISSION_ERROR" + NoSuchFileException.class.getName()));
    }
}
