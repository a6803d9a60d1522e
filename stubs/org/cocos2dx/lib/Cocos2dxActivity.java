// Stand-in for the Cocos2d-x engine's activity: it shows the view that onCreateView() returns
// and runs no renderer or native library.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class Cocos2dxActivity extends Activity {

    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxGLSurfaceView view = onCreateView();
        setContentView(view);
        Log.d("Cocos2dxActivity", "content view " + view.getClass().getSimpleName());
    }
}
