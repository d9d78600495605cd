// Stand-in for the platform's permission upgrade service: keeps grants in the text file named by the
// system property perm.store, one "role appId formId permItemId" a line.
package kd.bos.ext.permission.mservice;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PermissionUpgradeServiceImpl {

    public void addPermItemsByExistPermItem(String existPermItemId, String srcFormId, String srcAppId,
            String targetFormId, String targetAppId, List<String> permItemIds) throws IOException {
        Path store = Paths.get(System.getProperty("perm.store"));
        List<String> lines = Files.readAllLines(store);
        Set<String> grants = new LinkedHashSet<>(lines);
        for (String line : lines) {
            String role = line.split(" ")[0];
            if (line.equals(String.join(" ", role, srcAppId, srcFormId, existPermItemId))) {
                for (String permItemId : permItemIds) {
                    grants.add(String.join(" ", role, targetAppId, targetFormId, permItemId));
                }
            }
        }
        Files.write(store, grants);
    }
}
