// Stand-in for the platform's upgrade runner: loads the plug-in class named by the first argument and
// calls it before an SQL script with ver, iteration, dbKey and sqlFileName.
package kd.bos.service.upgrade;

public class UpgradeRunner {

    public static void main(String[] args) throws Exception {
        IUpgradeService service = (IUpgradeService) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        UpgradeResult result = service.beforeExecuteSqlWithResult(args[1], args[2], args[3], args[4]);
        System.out.println("success: " + result.isSuccess() + ", errorInfo: " + result.getErrorInfo());
    }
}
