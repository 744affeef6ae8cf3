/*
 * Runs a storage scan off the main thread, then shows a boost percentage on the host page.
 * doInBackground walks external storage up to four folders deep, totalling .log and temp files. It
 * turns the minutes since the last stored boost time into a random percentage, saves the new time,
 * and pads the run to a minimum duration. onPostExecute then swaps the host's overlay and shows
 * the text.
 */
package app.ui.action;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.R;

import app.util.BoostPage;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BoostTask extends AsyncTask<Void, Void, Void> {

    public final BoostPage host;
    /**
     * Minimum run time of doInBackground in milliseconds; the constructor sets it to 3500.
     */
    public final int delayMillis;
    public String boostText;
    /**
     * Running tally of matched .log files: each match is added to files and its length is added to
     * size. tempGroup does the same for names ending in .tmp or .temp.
     */
    public final FileStats logGroup;
    public final FileStats tempGroup;

    public BoostTask(BoostPage host) {
        super();

        this.host = host;
        this.delayMillis = 3500;
        this.boostText = "";
        this.logGroup = new FileStats();
        this.tempGroup = new FileStats();
    }

    /**
     * Recursive walk in which i is the depth, starting at 0 at the storage root. Files are checked
     * at depths 0 to 4, but subfolders are entered only while i is below 4, so a folder at depth 4
     * has its files counted and its subfolders skipped. Suffixes are matched case-sensitively, so
     * a name ending in .LOG is not counted.
     */
    public void scanFiles(File file, int i) {
        File[] filesList;
        FileStats temp;

        if (file.exists()) {

            if (i <= 4) {
                filesList = file.listFiles();

                // listFiles returns null for a folder that can't be read, and that folder is
                // skipped.
                if (filesList != null) {
                    for (File child : filesList) {
                        if (child.isFile()) {
                            String fileName = child.getName();

                            if (fileName.endsWith(".log")) {
                                temp = new FileStats();
                                temp.size = child.length();
                                temp.name = fileName;
                                child.getAbsolutePath();

                                FileStats childGroup = this.logGroup;
                                childGroup.files.add(temp);
                                childGroup.size += temp.size;

                            } else if(fileName.endsWith(".tmp") || fileName.endsWith(".temp")) {
                                temp = new FileStats();
                                temp.size = child.length();
                                temp.name = fileName;
                                child.getAbsolutePath();

                                FileStats childGroup = this.tempGroup;
                                childGroup.files.add(temp);
                                childGroup.size += temp.size;
                            }
                        } else if (i < 4) {
                            this.scanFiles(child, i + 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Void doInBackground(Void[] voidArr) {
        Date lastBoostDate;
        Date currentDate;
        String lastBootString;

        long startTime = System.currentTimeMillis();

        File storageDir = Environment.getExternalStorageDirectory();

        if (storageDir != null) {
            scanFiles(storageDir, 0);
        }

        // Last boost time, saved by the previous run in the same pattern; a fixed past default is
        // used when none is stored.
        lastBootString = this.host.theme.getString2(R.string.pref_key__last_boost_time,"01-01-2019 10:10:40 AM");

        currentDate = null;
        lastBoostDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            // Formatting the current time with the same pattern and parsing it back drops the
            // milliseconds, so both dates carry whole-second precision like the stored string.
            currentDate = simpleDateFormat.parse(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
            lastBoostDate = simpleDateFormat.parse(lastBootString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This divides by one minute, so the value is the whole minutes elapsed. For example, 90
        // elapsed minutes give 90.
        int lastBootElapsedMins = (int) ((currentDate.getTime() - lastBoostDate.getTime()) / (60 * 1000));
        int boostVal;

        // Longer gaps give higher bands, and the cast truncates. For example, 30 minutes lands in
        // 25 to 29, because 25 + random*5 stays below 30. Under one minute yields only 2 or 3.
        if(lastBootElapsedMins <1)
        {
            boostVal = (int) (2 +(Math.random()*2));
        }
        else if(lastBootElapsedMins >=1 && lastBootElapsedMins <20)
        {
            boostVal = (int) (10 +(Math.random()*15));
        }
        else if(lastBootElapsedMins >=20 && lastBootElapsedMins <60)
        {
            boostVal = (int) (25 +(Math.random()*5));
        }
        else if(lastBootElapsedMins >=60 && lastBootElapsedMins <240)
        {
            boostVal = (int) (30 +(Math.random()*25));
        }
        else
        {
            boostVal = (int) (55 +(Math.random()*10));
        }

        this.boostText=boostVal+"%";

        // Records this run's time, so the next run measures its gap from now.
        this.host.theme.setString(R.string.pref_key__last_boost_time, new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime()));

        long elapsedTime = System.currentTimeMillis() - startTime;
        // For example, a scan taking 1200 ms leaves 2300 ms to sleep; a scan longer than 3500 ms
        // makes this negative, and no sleep happens.
        long waitTime = this.delayMillis - elapsedTime;

        // Keep the boost animation visible for at least delayMillis
        if (waitTime > 0) {
            try {
                Thread.sleep(waitTime);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void res) {
        super.onPostExecute(res);

        ((RelativeLayout) this.host.items).setVisibility(View.GONE);
        // onPostExecute runs on the main thread, so views can be changed here. The child at index
        // 1 is removed first so that the freed overlay takes the same slot.
        this.host.contentLayout.removeViewAt(1);
        this.host.contentLayout.addView(this.host.createFreedOverlay(), 1);
        this.host.freedOverlay.setVisibility(View.VISIBLE);
        ((TextView) this.host.mainView).setText(""+this.boostText);
    }
}
