/*
 * Builder seeded with the shared default Profile instance; the SwitchMap9 constructor ignores its
 * argument.
 */
package proto;

public final class ProfileBuilder extends BuilderBase implements MessageDispatcher {
    public ProfileBuilder() {
        super(Profile.getDefaultInstance());
    }

    public ProfileBuilder(SwitchMap9 marker) {
        this();
    }
}
