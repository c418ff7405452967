/*
 * Message interface that is Cloneable and adds a single copy method.
 */
package proto;

public interface MutableMessage extends Cloneable, MessageOrBuilder {
   MutableMessage copy();
}
