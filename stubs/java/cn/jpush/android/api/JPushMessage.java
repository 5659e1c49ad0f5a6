// Stand-in for JPush's JPushMessage (cn.jpush.android, not served): the result of an alias or tag
// operation.
package cn.jpush.android.api;

public class JPushMessage {
}
