/*
 * Binds a fragment to its hosting activity as a typed UiListener and to the SDK's resource name
 * resolver for the time it is attached. onAttach fills listener and session, onDetach clears them,
 * and setupViews sends taps on the subclass's action view to listener.onAction.
 */
package liveness.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.camera.ResourceNameResolver;

import core.FaceSdk;

import java.lang.ref.Reference;

public abstract class ListenerFragment<T extends UiListener> extends Fragment {
    public ResourceNameResolver session;
    public T listener;

    public abstract View findActionView(View view);

    public void setupViews(View view) {
        View actionView = findActionView(view);
        if (actionView != null) {
            actionView.setOnClickListener(v -> {
                onActionClick(v);
            });
        }
    }

    public void dispatchAction() {
        if (listener == null) {
            FaceSdk.getInstance().logger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        listener.onAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity currentActivity = getActivity();
        if (currentActivity instanceof UiListener) {
            // When the activity doesn't implement UiListener, listener stays null and the
            // dispatching methods log instead of calling it.
            listener = (T) currentActivity;
        }

        Reference<ResourceNameResolver> resolverRef = FaceSdk.getInstance().getListener();
        if (resolverRef != null) {
            // The reference can be cleared, so session may be null even with a registered
            // resolver.
            session = resolverRef.get();
        }
    }

    // Drops the references to the activity listener and the resolver.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        session = null;
    }

    private void onActionClick(View v) {
        dispatchAction();
    }
}
