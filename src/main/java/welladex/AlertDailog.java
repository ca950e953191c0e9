/*
 * Shows a fixed alert that tells the user there is no internet connection, with one OK button that
 * closes it.
 */
package welladex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDailog {


    /**
     * Builds and shows a new dialog on each call, so repeated calls stack separate dialogs.
     */
    public static void showDialog(Context context)
    {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("Internet Connection error");
        builder1.setMessage("Please connect to Internet");
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling is the only action; the dialog has no other button.
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
