// Stand-in for the Firebase transport PriorityMapping.
package priority;

public class PriorityCodes {
    public static int toCode(Object priority) {
        return priority instanceof Enum ? ((Enum) priority).ordinal() : 0;
    }
}
