/*
 * Lite protobuf message combining a CounterSettings header, an ErrorInfo body and a StateInfo
 * metadata field, with a presence bit field. dynamicMethod gives the runtime its schema, new
 * instances, a HeaderHelper and the default instance registered by the static block.
 */
package proto;

public final class MetadataRecord extends GeneratedMessageLite
        implements
        MessageDispatcher {
    private static final MetadataRecord DEFAULT_INSTANCE;
    private int bitField;
    private CounterSettings header_;
    private ErrorInfo body_;
    private StateInfo metadata_;

    public MetadataRecord() {
        // Only metadata_ gets an initial value; header_ and body_ stay null in a new instance.
        metadata_ = emptyStateInfo();
    }

    public static MetadataRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int mode, Object left, Object right) {
        switch (mode - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The schema array mixes strings with the MetadataEntry.class object, which goes
                // to newMessageInfo as one of its entries.
                Object[] objs = {
                        "",
                        "",
                        MetadataEntry.class,
                        "",
                        ""
                };
                return (newMessageInfo(DEFAULT_INSTANCE, "", objs));
            }
            case 3: {
                return new MetadataRecord();
            }
            case 4: {
                return new HeaderHelper(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        // Mode 2 and any mode without a case fall through the switch to this null.
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MetadataRecord.class, DEFAULT_INSTANCE = new MetadataRecord());
    }
}
