// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves):
// LifecycleManager, the members the SDK's game activities call. For a plain Activity (constructor
// with its LifecycleOwner) it owns a LifecycleRegistry and moves it with the callbacks; for an
// AppCompatActivity (no-arg constructor + setLifecycleRegistry) the activity's own registry already
// follows the lifecycle and is only handed back.
package com.brilavan.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleManager {
    private LifecycleRegistry registry;
    private boolean ownRegistry;
    private Activity activity;

    public LifecycleManager() {
    }

    public LifecycleManager(LifecycleOwner owner) {
        registry = new LifecycleRegistry(owner);
        ownRegistry = true;
    }

    public void setLifecycleRegistry(LifecycleRegistry registry) {
        this.registry = registry;
        this.ownRegistry = false;
    }

    public Lifecycle getLifecycle() {
        return registry;
    }

    private void move(Lifecycle.Event event) {
        if (ownRegistry) {
            registry.handleLifecycleEvent(event);
        }
    }

    public void onCreate(Bundle savedInstanceState, Activity activity) {
        this.activity = activity;
        move(Lifecycle.Event.ON_CREATE);
    }

    public void onStart() {
        move(Lifecycle.Event.ON_START);
    }

    public void onResume(Activity activity) {
        move(Lifecycle.Event.ON_RESUME);
    }

    public void onPause(Activity activity) {
        move(Lifecycle.Event.ON_PAUSE);
    }

    public void onStop() {
        move(Lifecycle.Event.ON_STOP);
    }

    public void onDestroy() {
        move(Lifecycle.Event.ON_DESTROY);
        activity = null;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * The game activities leave back entirely to this class: it closes the activity.
     */
    public void onBackPressed() {
        if (activity != null) {
            activity.finish();
        }
    }
}
