/*
 * Class name records, filled by ItemDatabase.load into the shared grade-by-class table.
 */
package unnamed;

public final class ClassData {
    // Indexed [grade][classIndex].
    public static ClassData[][] classes;
    public static int classIndex;
    public String name;
}
