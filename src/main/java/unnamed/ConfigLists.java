/*
 * Plain holder of three public string lists, for hosts, paths and domains.
 */
package unnamed;

import java.util.List;

public class ConfigLists {
    public List<String> hostList;
    public List<String> pathList;
    public List<String> domainList;
}
