/*
 * Defines a lite message with no fields; its registered default instance and dynamicMethod supply
 * the generic operations.
 */
package proto;

public final class MarkerInfo extends GeneratedMessageLite implements MessageDispatcher {
    private static final MarkerInfo DEFAULT_INSTANCE = new MarkerInfo();

    static {
        GeneratedMessageLite.registerDefaultInstance(MarkerInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always reports 1, as there are no fields to check.
                return (byte) 1;
            case 2:
                // Only an info string is passed, with no field objects, as the class declares no
                // fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new MarkerInfo();
            case 4:
                return new MarkerInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MarkerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
