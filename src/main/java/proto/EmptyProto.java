/*
 * Declares an empty public class with only the implicit default constructor.
 */
package proto;

public class EmptyProto {

}
