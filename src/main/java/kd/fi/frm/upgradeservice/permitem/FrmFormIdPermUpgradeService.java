/*
 * Runs before an upgrade SQL script and grants permission items on reconciliation-scheme forms
 * through PermissionUpgradeServiceImpl. Each grant uses the VIEW item on a source form and app and
 * names a target form, app and list of items to add. The grants run in a fixed order inside one
 * try block, and the outcome is reported through the returned UpgradeResult and the log.
 */
package kd.fi.frm.upgradeservice.permitem;

import java.util.Collections;

import kd.bos.ext.permission.mservice.PermissionUpgradeServiceImpl;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ExceptionUtils;

public class FrmFormIdPermUpgradeService implements IUpgradeService {

    private static final Log log = LogFactory.getLog(FrmFormIdPermUpgradeService.class);
    /**
     * FRM and IEP are passed as app ids, and VIEW and IMPORT as permission item ids, in the calls
     * below.
     */
    public static final String FRM = "1VUEMJU4W57X";
    public static final String IEP = "3815fd11000209ac";
    public static final String VIEW = "47150e89000000ac";
    public static final String IMPORT = "4730fc9f000003ae";

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        // Only the catch block sets success to false, so the result is returned untouched when
        // every call completes.
        UpgradeResult result = new UpgradeResult();
        try {
            PermissionUpgradeServiceImpl permService = new PermissionUpgradeServiceImpl();
            // These four calls pair each scheme form with itself in the same app and add IMPORT
            // alongside the existing VIEW item.
            permService.addPermItemsByExistPermItem(VIEW,"frm_reconciliation_scheme", FRM, "frm_reconciliation_scheme", FRM, Collections.singletonList(IMPORT));
            permService.addPermItemsByExistPermItem(VIEW,"ai_reconciliation_scheme", FRM, "ai_reconciliation_scheme", FRM, Collections.singletonList(IMPORT));
            permService.addPermItemsByExistPermItem(VIEW,"frm_reconciliation_scheme", IEP, "frm_reconciliation_scheme", IEP, Collections.singletonList(IMPORT));
            permService.addPermItemsByExistPermItem(VIEW,"ai_reconciliation_scheme", IEP, "ai_reconciliation_scheme", IEP, Collections.singletonList(IMPORT));
            // These four calls always target frm_recplan_impor under FRM, even when the source app
            // is IEP, and add VIEW there.
            permService.addPermItemsByExistPermItem(VIEW,"frm_reconciliation_scheme", FRM, "frm_recplan_impor", FRM, Collections.singletonList(VIEW));//视图
            permService.addPermItemsByExistPermItem(VIEW,"ai_reconciliation_scheme", FRM, "frm_recplan_impor", FRM, Collections.singletonList(VIEW));//视图
            permService.addPermItemsByExistPermItem(VIEW,"frm_reconciliation_scheme", IEP, "frm_recplan_impor", FRM, Collections.singletonList(VIEW));//视图
            permService.addPermItemsByExistPermItem(VIEW,"ai_reconciliation_scheme", IEP, "frm_recplan_impor", FRM, Collections.singletonList(VIEW));//视图
            log.info("UPGRADE_PERMISSION_SUCCESS");
        } catch (Exception e) {
            result.setSuccess(false);
            log.info("UPGRADE_PERMISSION_ERROR");
            // The stack trace is appended directly after the marker text with no separator.
            result.setErrorInfo("UPGRADE_PERMISSION_ERROR" + ExceptionUtils.getExceptionStackTraceMessage(e));
        }
        return result;
    }

}
