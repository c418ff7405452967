/*
 * Lite protobuf message grouping a mode value, frame, region, label, source and options records,
 * an int-list settings message and an enabled flag, with a presence bit field. The runtime uses
 * dynamicMethod to get its schema, new instances, a PipelineHelper and the shared default instance
 * created in the static block.
 */
package proto;

public final class PipelineConfig extends GeneratedMessageLite
        implements
        MessageDispatcher {
    private static final PipelineConfig DEFAULT_INSTANCE;
    /**
     * Bit flags in bitField sit beside the message-typed fields; the constructor sets none of
     * them, so those references start null and enabled_ starts false.
     */
    private int bitField;
    private ModeValue mode_;
    private FrameSettings frame_;
    private RegionSettings region_;
    private boolean enabled_;
    private LabelSettings label_;
    private IntListMessage settings_;
    private OptionsRecord options_;
    private SourceSettings source_;

    public PipelineConfig() {
    }

    public static PipelineConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int mode, Object a1, Object a2) {
        // Mode minus one selects the action. Mode 3 builds the message info from the nine-entry
        // schema array, mode 4 a new PipelineConfig, 5 a helper and 6 the default instance. Mode 2
        // and unlisted modes return null.
        switch (mode - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objs = {
                        "",
                        "", "", "", "", "",
                        "", "", ""
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objs
                );
            }
            case 3: {
                return new PipelineConfig();
            }
            case 4: {
                return new PipelineHelper(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(
                PipelineConfig.class,
                DEFAULT_INSTANCE = new PipelineConfig()
        );
    }
}
