/*
 * Runs UI updates for the main activity from messages whose arg1 selects the action. Network
 * errors arrive as case 0 with a string resource in arg2, case 1 shows download progress text, and
 * case 3 schedules case 4 half a second later. Case 4 reloads the server list from the database
 * and reveals the connection controls. Codes that are not handled, such as 2, fall through to the
 * default branch and do nothing.
 */
package com.rennezo.proxy.activitities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rennezo.proxy.R;

class UiMessageHandler implements Handler.Callback {
    final MainActivity activity;

    UiMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    // arg1 selects the UI update; for 0, arg2 holds the string resource to show
    @Override
    public boolean handleMessage(Message message) {
        switch (message.arg1){
            case 0:
                activity.commentsText.setText(message.arg2);
                activity.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                activity.commentsText.setText(R.string.downloading_csv_text);
                break;
            case 3:
                Message revealMessage = new Message();
                revealMessage.arg1 = 4;
                // sendMessageDelayed takes milliseconds, so the reveal in case 4 happens about 500
                // ms after case 3 is received.
                activity.uiHandler.sendMessageDelayed(revealMessage, 500);

                break;
            case 4:
                // Reading from the database here replaces the activity's list, so case 4 reflects
                // whatever rows were stored before it runs.
                activity.servers = BaseActivity.helper.getAllServers();
                activity.commentsText.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.GONE);
                activity.connectButton.setVisibility(View.VISIBLE);
                activity.selectCountry.setVisibility(View.VISIBLE);
                activity.speedometerLayout.setVisibility(View.VISIBLE);
                activity.buttonsLayout.setVisibility(View.VISIBLE);
                activity.connectionStatus.setVisibility(View.VISIBLE);

                activity.noOp();
                // With no servers, the controls are still shown but no server is preselected and
                // the flag and name keep their previous content.
                if (activity.servers.size() > 0) {
                    activity.selectedServer = activity.pickRandomServer();
                    // The flag image is looked up by name at runtime; the global drawable shows
                    // that a random server was picked rather than a specific country.
                    activity.countryFlag.setImageResource(activity.getResources().getIdentifier("global", "drawable", activity.getPackageName()));
                    activity.countryName.setText("Best Choice");

                }

                break;
            default:

                break;
        }
        // Returning true marks every message as consumed, including codes that are not handled, so
        // no other handler processes it.
        return true;
    }
}
