/*
 * An empty Activity subclass that adds no behaviour of its own.
 */
package galtadex;

import android.app.Activity;

public class MyActivity extends Activity {

}
