// Stand-in for JPush's JCommonService (cn.jpush.android, not served): the service the SDK keeps its
// connection in; with no push server here it only binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
