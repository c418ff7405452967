/*
 * Holds a message's default instance, an info string and an objects array, and decodes an int of
 * flags from the leading characters of that string while it is constructed. getSyntax and
 * hasPresence each read one bit of those flags; the other getters return the stored references as
 * they are.
 */
package proto;

public final class FieldInfo implements MessageInfo {
    public final ProtoMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public FieldInfo(ProtoMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are stored in 13-bit chunks; a character below 0xd800 ends the value.
        char charAt = info.charAt(0);
        // A first character such as 'A' (65) is the whole value, so flags becomes 65 and nothing
        // more is read; an empty info string throws StringIndexOutOfBoundsException here.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int value = charAt & 8191;
        int position = 1;
        // Each further high character adds 13 bits at the next shift. The loop stops only at a
        // character below 0xd800, so a string that ends first throws
        // StringIndexOutOfBoundsException.
        for (int shift = 13; true; shift += 13) {
            int nextPosition = position + 1;
            char next = info.charAt(position);
            if (next >= 55296) {
                value |= (next & 8191) << shift;
                position = nextPosition;
            } else {
                // The final character goes in whole at the current shift: for 0xe005 then 0x0003,
                // value is 5 and flags is (3 << 13) | 5 = 24581.
                this.flags = (next << shift) | value;
                return;
            }
        }
    }

    @Override
    public final int getSyntax() {
        // Bit 0 chooses the syntax: set gives 1, clear gives 2.
        if ((this.flags & 1) == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public final boolean hasPresence() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final ProtoMessageLite getDefaultInstance() {
        return this.defaultInstance;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
