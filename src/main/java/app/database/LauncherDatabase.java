/*
 * Stores a home-screen layout in SQLite: app tiles, folders with their member apps, hidden and
 * locked apps, and notes, along with preset wallpaper, quote and widget rows. The static
 * initializer builds a single shared instance, using the database name read from
 * Launcher.instance.dbName and schema version 201. That instance opens its writable handle once,
 * at construction, and every instance method reuses it. onCreate builds eight tables and seeds
 * them; onUpgrade copies five user tables aside, rebuilds everything through onCreate and copies
 * those rows back. Readers turn cursor rows into AppInfo objects, NoteItem objects or
 * "activity##package" key sets, while saveAppLayout rewrites the tile and folder tables in one
 * transaction and then passes the same list to AppLayoutSaver.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.utils.MyApplication;

import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.layout.AppLayoutSaver;
import notes.NoteItem;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * As a SQLiteOpenHelper subclass, the framework calls onCreate when the file has no schema yet and
 * onUpgrade when its stored version is below 201. Both callbacks receive the database being opened
 * and must work on that parameter. The writableDatabase field is still null while they run,
 * because they are triggered from inside the very getWritableDatabase call that will assign it.
 */
public final class LauncherDatabase extends SQLiteOpenHelper {
    /**
     * Assigned in the static block before instance is constructed, because the constructor passes
     * it to the superclass as the file name. If the two assignments there were swapped, the helper
     * would be built with a null name.
     */
    public static final String databaseName;
    /**
     * The one shared helper, created during class initialization. Code that reaches the class
     * before Launcher.instance is set fails inside the static block, because reading dbName from a
     * null reference throws, and the class then cannot be initialized at all.
     */
    public static final LauncherDatabase instance;
    /**
     * Field initializers run after the super constructor, so constructing the helper immediately
     * opens the file and runs onCreate or onUpgrade as needed. That work happens on whatever
     * thread first touches the class. Every instance method below uses this single handle instead
     * of asking the helper again.
     */
    public final SQLiteDatabase writableDatabase = getWritableDatabase();

    /**
     * A null cursor factory selects the default cursors. The version 201 is what the framework
     * compares against the version stored in the file. Raising it makes every existing install go
     * through onUpgrade, which rebuilds the whole schema and reseeds the preset tables.
     */
    public LauncherDatabase(MyApplication application) {
        super(application, databaseName, null, 201);
    }

    // Looks the table up in sqlite_master.
    public static boolean tableExists(SQLiteDatabase sqLiteDatabase, String str) {
        // DISTINCT collapses the several sqlite_master entries that can share one tbl_name, for
        // example a table and its indexes, so the count only matters as zero or non-zero. The name
        // is placed between single quotes and compared exactly, and every caller in this class
        // passes a fixed literal table name.
        Cursor rawQuery = sqLiteDatabase.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + str + "'", null);
        if (rawQuery != null) {
            try {
                // Any matching row means the table exists. The cursor is closed before the early
                // return so it is not left open.
                if (rawQuery.getCount() > 0) {
                    rawQuery.close();
                    return true;
                }
            } catch (Throwable error) {
                try {
                    rawQuery.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        }
        // Reached when the query found no rows, or when rawQuery returned null. In the no-rows
        // case the cursor is still open and is closed here before false is returned.
        if (rawQuery != null) {
            rawQuery.close();
        }
        return false;
    }

    /**
     * Fills freshly created tables with preset rows: wallpaper numbers 1 to 40, all marked 'NO'
     * for locked; quotes with sequence numbers 1 to 200; and three widget ids, each paired with a
     * style id. Run it only against empty tables. None of the target columns is unique, so a
     * second run would add a second copy of every row. Its only caller in this class is onCreate,
     * which also calls it on every upgrade after the preset tables have been dropped.
     */
    public static void insertSeedData(SQLiteDatabase sqLiteDatabase) {
        // On a newly created TAB_WALLPAPER, the autoincrement SEQ_NO of each row matches its
        // WALLPAPER_NO. This first insert gets SEQ_NO 1 for wallpaper 1, and the fortieth gets
        // SEQ_NO 40 for wallpaper 40.
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');");
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');");
        // Last preset wallpaper. Adding wallpapers means extending this sequence. Existing
        // installs only receive new rows through the onUpgrade rebuild, since these inserts run
        // only from onCreate.
        sqLiteDatabase.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');");
        // TAB_QUOTES has no key, so QUOTES_SEQ is written explicitly, counting from 1 upward.
        // Apostrophes inside the text are written as typographic quotes or backquotes, because a
        // plain single quote would end the SQL string literal early.
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I’m doing it myself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn’t require us to succeed, he only requires that you try.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');");
        // A backquote stands in the contraction here. With a plain apostrophe, the literal would
        // close right after "can", leaving the rest of the text as stray tokens. execSQL would
        // then throw a syntax error, which onCreate catches, silently skipping every later seed
        // insert.
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don’t need to see the whole staircase, just take the first step.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it’s built for.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It’s OK to have your eggs in one basket as long as you control what happens to that basket.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn’t do what you planned it to do doesn’t mean it’s useless.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others’ mistakes punish yourself.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don’t like how things are, change it! You’re not a tree.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can’t build a reputation on what you are going to do.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I’ve just found 10,000 ways that won’t work.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won’t die for something is not fit to live.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don’t find fault, find a remedy; anybody can complain.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');");
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');");
        // Final quote, number 200. Quote sequence numbers run continuously from 1 to 200 with no
        // gaps.
        sqLiteDatabase.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');");
        // Each widget row pairs a widget id with a style id. On a fresh table the autoincrement
        // COL_WIDGET_SNO gives these three rows the values 1, 2 and 3, in this order.
        sqLiteDatabase.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('CALENDER','CALENDER2');");
        sqLiteDatabase.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('WEATHER','WEATHER2');");
        sqLiteDatabase.execSQL("insert into TABLE_WIDGET(COL_WIDGET_ID,COL_WIDGET_STYLE_ID) values('BATTERY','BATTERY2');");
    }

    // A note id of -1 inserts a new note, any other id updates that note.
    public final void saveNote(int noteId, String title, String data) {
        // Both branches put the same two columns; only the statement that writes them differs.
        ContentValues contentValues = new ContentValues();
        SQLiteDatabase database = this.writableDatabase;
        if (noteId == -1) {
            contentValues.put("NOTES_TITLE", title);
            contentValues.put("NOTES_DATA", data);
            // NOTES_SEQ is left out, so the autoincrement key assigns the new id. The row id
            // returned by insert is discarded, so a caller learns the id only by reloading through
            // loadNotes. SQLite autoincrement ids start at 1, so the -1 sentinel cannot collide
            // with a stored note.
            database.insert("TAB_NOTES", null, contentValues);
        } else {
            contentValues.put("NOTES_TITLE", title);
            contentValues.put("NOTES_DATA", data);
            // The id is an int, so the where clause holds a plain number, for example
            // "NOTES_SEQ=7". If no note has that id, update changes zero rows and nothing is
            // inserted in its place.
            database.update("TAB_NOTES", contentValues, "NOTES_SEQ=" + noteId + "", null);
        }
    }

    /**
     * Turns the tile at appInfo.id back into a plain entry and removes every member row of
     * folderId. The tile row and the folder rows are written as two separate statements.
     */
    public final void updateAppInfo(AppInfo appInfo, String folderId) {
        // iconPath fills the TILE_TYPE column, the same column getAppInfos compares against
        // "FOLDER" and "ICON". An AppInfo passed here therefore needs iconPath set to the tile
        // kind it should become.
        ContentValues contentValues = new ContentValues();
        contentValues.put("APP_NAME", appInfo.label);
        contentValues.put("PACKAGE_NAME", appInfo.packageName);
        contentValues.put("COL_ACTIVITY_NAME", appInfo.activityName);
        contentValues.put("TILE_TYPE", appInfo.iconPath);
        // Clearing FOLDER_ID detaches the tile from the folder. This matches the '' that
        // saveAppLayout writes for tiles that are not folders.
        contentValues.put("FOLDER_ID", "");
        // The row is found by ICON_NO, which saveAppLayout writes as the tile's list position. If
        // no row has that number, update changes nothing, and the member delete below still runs.
        this.writableDatabase.update("TAB_APP_INFO", contentValues, "ICON_NO=" + appInfo.id, null);
        // The folder id is passed as a bound argument, so quotes inside it need no escaping.
        // Because the two writes are not wrapped in a transaction, a failure here leaves the tile
        // row already rewritten while the member rows remain.
        this.writableDatabase.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  =?", new Object[]{folderId});
    }

    /**
     * Returns null, not an empty list, when TAB_APP_INFO has no rows, so callers must check for
     * null. Otherwise each tile row becomes one element, in ICON_NO order. saveAppLayout writes
     * ICON_NO as the list index, so the saved order comes back unchanged. Each folder tile runs
     * one extra query to load its members.
     */
    public final ArrayList getAppInfos() {
        // The first argument, true, makes the query DISTINCT, so fully identical rows come back as
        // one element. The fixed column order here is what the getInt and getString indexes 0 to 5
        // below depend on.
        Cursor query = this.writableDatabase.query(true, "TAB_APP_INFO", new String[]{"ICON_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME", "TILE_TYPE", "FOLDER_ID"}, null, null, null, null, "ICON_NO ASC", null);
        if (query.getCount() == 0) {
            query.close();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        query.moveToFirst();
        while (!query.isAfterLast()) {
            int iconNo = query.getInt(0);
            String appName = query.getString(1);
            String packageName = query.getString(2);
            String activityName = query.getString(3);
            String tileType = query.getString(4);
            String folderId = query.getString(5);
            AppInfo appInfo = null;
            // The tile type column decides the shape of the object built for this row.
            if (tileType.equals("FOLDER")) {
                // Members are matched by FOLDER_ID quoted as text and sorted by SEQ_NO, which
                // saveAppLayout writes as each member's index within its folder, starting at 0.
                // For example, folder id 'f1' selects rows where FOLDER_ID = 'f1', ordered 0, 1, 2
                // and so on.
                Cursor folderCursor = this.writableDatabase.query(true, "TAB_APP_FOLDER", new String[]{"SEQ_NO", "APP_NAME", "PACKAGE_NAME", "COL_ACTIVITY_NAME"}, ViewUtils.concatThree("FOLDER_ID= '", folderId, "'"), null, null, null, "SEQ_NO ASC", null);
                // A folder without member rows keeps a null member list, not an empty one.
                ArrayList folderApps = null;
                if (folderCursor.getCount() != 0) {
                    folderApps = new ArrayList();
                    folderCursor.moveToFirst();
                    while (!folderCursor.isAfterLast()) {
                        int seqNo = folderCursor.getInt(0);
                        String folderAppName = folderCursor.getString(1);
                        String folderAppPackage = folderCursor.getString(2);
                        String folderAppActivity = folderCursor.getString(3);
                        // Each member carries its SEQ_NO as its id, the fixed type "ICON", its
                        // folder id and no member list of its own.
                        folderApps.add(new AppInfo(seqNo, folderAppName, folderAppPackage, folderAppActivity, "ICON", folderId, null));
                        folderCursor.moveToNext();
                    }
                }
                folderCursor.close();
                // A folder tile gets empty package and activity strings, whatever its row stored
                // in those columns, along with the member list loaded above.
                appInfo = new AppInfo(iconNo, appName, "", "", tileType, folderId, folderApps);
            } else if (tileType.equals("ICON")) {
                // An icon tile gets a null folder id, whatever the FOLDER_ID column holds for that
                // row.
                appInfo = new AppInfo(iconNo, appName, packageName, activityName, tileType, null, null);
            }
            // When the tile type is neither FOLDER nor ICON, appInfo is still null here, and that
            // null is added as an element of the list.
            arrayList.add(appInfo);
            query.moveToNext();
        }
        query.close();
        return arrayList;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Any exception from the statements below is caught and printed, so onCreate returns
        // normally. The framework then commits whatever ran and records version 201, even if some
        // tables are missing.
        try {
            Log.i("create sql tables: ", "create");
            // TAB_APP_INFO has no key; ICON_NO is an ordinary integer holding the tile's list
            // position. Column order matters, because onUpgrade restores rows with INSERT ...
            // SELECT *, which copies by position. The backup copy and this definition must
            // therefore list the same columns in the same order.
            database.execSQL("CREATE TABLE [TAB_APP_INFO] ([ICON_NO] Integer,[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400),[TILE_TYPE] VARCHAR2(200),[FOLDER_ID] VARCHAR2(200));");
            // COL_HIDDEN_APPS_SEQ is an autoincrement key. The package and activity columns here
            // are what getHiddenAppKeys reads.
            database.execSQL("CREATE TABLE [TAB_HIDDEN_APPS] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200));");
            // FOLDER_ID comes first, which matches the column list saveAppLayout names in its
            // folder insert. Nothing here links these rows to TAB_APP_INFO other than the matching
            // FOLDER_ID text.
            database.execSQL("CREATE TABLE [TAB_APP_FOLDER]([FOLDER_ID] VARCHAR2(200),[SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400));");
            // The name column reuses the COL_HIDDEN_APP_NAME name, but the package and activity
            // columns differ from TAB_HIDDEN_APPS. getLockedAppKeys must use COL_ALL_APPS_PACKG
            // and COL_ALL_APPS_ACTIVITY.
            database.execSQL("CREATE TABLE [TAB_LOCKED_APPS] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_ALL_APPS_PACKG] VARCHAR2(200),[COL_ALL_APPS_ACTIVITY] VARCHAR2(200));");
            database.execSQL("CREATE TABLE [TAB_WALLPAPER]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[WALLPAPER_NO] INTEGER,[IS_WALLPAPER_LOCKED] VARCHAR2(200) );");
            // The autoincrement NOTES_SEQ is the note id that saveNote inserts without and updates
            // by, and that loadNotes reads back.
            database.execSQL("CREATE TABLE [TAB_NOTES] ([NOTES_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [NOTES_TITLE] VARCHAR2(200), [NOTES_DATA] VARCHAR2(400) );");
            // Unlike the other tables, TAB_QUOTES has no key column, so its preset rows carry
            // their own QUOTES_SEQ values.
            database.execSQL("CREATE TABLE [TAB_QUOTES] ([QUOTES_SEQ] Integer,[QUOTES_AUTHOR] VARCHAR2(200), [QUOTES_DATA] VARCHAR2(400));");
            database.execSQL("CREATE TABLE [TABLE_WIDGET] ([COL_WIDGET_SNO] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_WIDGET_ID] VARCHAR2(200),[COL_WIDGET_STYLE_ID] VARCHAR2(200));");
            // Seeding runs inside the same try block as the CREATE statements. If any table
            // creation throws, the seed is skipped completely.
            LauncherDatabase.insertSeedData(database);
        } catch (Exception e) {
            // The error goes to standard output, not to Log, and then the method returns normally.
            System.out.println(e.getMessage());
        }
    }

    // Backs up user tables, recreates the schema and restores the backed-up rows.
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Backup tables left over from an earlier upgrade are dropped first, because CREATE TABLE
        // AS fails when the name already exists. After the restore below, the backup tables are
        // left in place until the next upgrade drops them here.
        database.execSQL("DROP TABLE IF EXISTS TAB_APP_INFO_BACKUPDATA");
        database.execSQL("DROP TABLE IF EXISTS TAB_APP_FOLDER_BACKUPDATA");
        database.execSQL("DROP TABLE IF EXISTS TAB_LOCKED_APPS_BACKUPDATA");
        database.execSQL("DROP TABLE IF EXISTS TAB_HIDDEN_APPS_BACKUPDATA");
        database.execSQL("DROP TABLE IF EXISTS TAB_NOTES_BACKUPDATA");
        // Each copy is taken only if its source exists, since selecting from a missing table would
        // throw. A skipped copy means no backup table, so the restore step below skips that table
        // too.
        if (tableExists(database, "TAB_APP_INFO")) {
            // CREATE TABLE AS copies the rows and column names in order, but not constraints such
            // as PRIMARY KEY or AUTOINCREMENT. That is acceptable, because the copy is only read
            // back once.
            database.execSQL("CREATE TABLE TAB_APP_INFO_BACKUPDATA AS SELECT * FROM TAB_APP_INFO");
        }
        if (tableExists(database, "TAB_APP_FOLDER")) {
            database.execSQL("CREATE TABLE TAB_APP_FOLDER_BACKUPDATA AS SELECT * FROM TAB_APP_FOLDER");
        }
        if (tableExists(database, "TAB_LOCKED_APPS")) {
            database.execSQL("CREATE TABLE TAB_LOCKED_APPS_BACKUPDATA AS SELECT * FROM TAB_LOCKED_APPS");
        }
        if (tableExists(database, "TAB_HIDDEN_APPS")) {
            database.execSQL("CREATE TABLE TAB_HIDDEN_APPS_BACKUPDATA AS SELECT * FROM TAB_HIDDEN_APPS");
        }
        if (tableExists(database, "TAB_NOTES")) {
            database.execSQL("CREATE TABLE TAB_NOTES_BACKUPDATA AS SELECT * FROM TAB_NOTES");
        }
        // TAB_WALLPAPER, TAB_QUOTES and TABLE_WIDGET are dropped without a backup, so any changes
        // to them are replaced by the fresh seed. TAB_THEME is dropped here, and onCreate does not
        // create it again.
        database.execSQL("DROP TABLE IF EXISTS TAB_APP_INFO");
        database.execSQL("DROP TABLE IF EXISTS TAB_HIDDEN_APPS");
        database.execSQL("DROP TABLE IF EXISTS TAB_APP_FOLDER");
        database.execSQL("DROP TABLE IF EXISTS TAB_WALLPAPER");
        database.execSQL("DROP TABLE IF EXISTS TAB_NOTES");
        database.execSQL("DROP TABLE IF EXISTS TAB_QUOTES");
        database.execSQL("DROP TABLE IF EXISTS TAB_LOCKED_APPS");
        database.execSQL("DROP TABLE IF EXISTS TAB_THEME");
        database.execSQL("DROP TABLE IF EXISTS TABLE_WIDGET");
        // onCreate rebuilds all eight tables and reseeds the preset ones, using this same database
        // parameter. oldVersion and newVersion are not consulted, so every upgrade takes this same
        // path whatever the starting version.
        onCreate(database);
        // INSERT ... SELECT * matches columns by position, so a backup must have exactly as many
        // columns as the new table. A mismatch throws, and it is not caught here. The framework
        // then rolls back its upgrade transaction, and opening the database fails.
        if (tableExists(database, "TAB_APP_INFO_BACKUPDATA")) {
            database.execSQL("INSERT INTO TAB_APP_INFO SELECT * FROM TAB_APP_INFO_BACKUPDATA");
        }
        if (tableExists(database, "TAB_HIDDEN_APPS_BACKUPDATA")) {
            // The copied rows keep their original COL_HIDDEN_APPS_SEQ values, so existing ids
            // survive the rebuild.
            database.execSQL("INSERT INTO TAB_HIDDEN_APPS SELECT * FROM TAB_HIDDEN_APPS_BACKUPDATA");
        }
        if (tableExists(database, "TAB_APP_FOLDER_BACKUPDATA")) {
            database.execSQL("INSERT INTO TAB_APP_FOLDER SELECT * FROM TAB_APP_FOLDER_BACKUPDATA");
        }
        if (tableExists(database, "TAB_NOTES_BACKUPDATA")) {
            // Notes keep their NOTES_SEQ values, so note ids held before the upgrade still address
            // the same rows through saveNote.
            database.execSQL("INSERT INTO TAB_NOTES SELECT * FROM TAB_NOTES_BACKUPDATA");
        }
        if (tableExists(database, "TAB_LOCKED_APPS_BACKUPDATA")) {
            database.execSQL("INSERT INTO TAB_LOCKED_APPS SELECT * FROM TAB_LOCKED_APPS_BACKUPDATA");
        }
    }

    // Keys are "activity##package"; returns null when no app is hidden.
    public final HashSet getHiddenAppKeys() {
        // DISTINCT over package and activity drops duplicate pairs here, and the HashSet would
        // also absorb any duplicate keys.
        Cursor query = this.writableDatabase.query(true, "TAB_HIDDEN_APPS", new String[]{"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"}, null, null, null, null, null, null);
        // Returns null on an empty table, unlike getLockedAppKeys, which returns an empty set.
        // Callers must null-check before using this result.
        if (query.getCount() == 0) {
            query.close();
            return null;
        }
        HashSet hashSet = new HashSet();
        query.moveToFirst();
        while (!query.isAfterLast()) {
            String packageName = query.getString(0);
            // The activity comes first, then "##", then the package. For example, package
            // com.example with activity com.example.Main gives the key
            // "com.example.Main##com.example".
            hashSet.add(query.getString(1) + "##" + packageName);
            query.moveToNext();
        }
        query.close();
        return hashSet;
    }

    // Keys are "activity##package"; returns an empty set when no app is locked.
    public final HashSet getLockedAppKeys() {
        // Reads the COL_ALL_APPS_ columns, since TAB_LOCKED_APPS does not use the hidden table's
        // column names.
        Cursor query = this.writableDatabase.query(true, "TAB_LOCKED_APPS", new String[]{"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"}, null, null, null, null, null, null);
        HashSet hashSet = new HashSet();
        // An empty set is returned so callers can call contains without a null check.
        if (query.getCount() == 0) {
            query.close();
            return hashSet;
        }
        query.moveToFirst();
        while (!query.isAfterLast()) {
            String packageName = query.getString(0);
            // Uses the same "activity##package" layout as the hidden keys, so one key built from
            // an app can be checked against both sets.
            hashSet.add(query.getString(1) + "##" + packageName);
            query.moveToNext();
        }
        query.close();
        return hashSet;
    }

    /**
     * Fills the caller's list in place instead of returning a new one. It is cleared first, so
     * repeated calls do not pile up duplicates, and an empty table leaves it empty. Notes come
     * back in ascending NOTES_SEQ order, which for an autoincrement key is the order they were
     * inserted.
     */
    public final void loadNotes(ArrayList arrayList) {
        Cursor query = this.writableDatabase.query(true, "TAB_NOTES", new String[]{"NOTES_SEQ", "NOTES_TITLE", "NOTES_DATA"}, null, null, null, null, "NOTES_SEQ ASC", null);
        arrayList.clear();
        if (query.getCount() != 0) {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                NoteItem noteItem = new NoteItem();
                // This id is the NOTES_SEQ value that saveNote expects when updating the note
                // later.
                noteItem.id = query.getInt(0);
                noteItem.title = query.getString(1);
                noteItem.data = query.getString(2);
                arrayList.add(noteItem);
                query.moveToNext();
            }
        }
        query.close();
    }

    // Replaces the stored app and folder rows with the given list.
    public final void saveAppLayout(List list, AppPreferences appPreferences) {
        // sb grows into one multi-row INSERT covering every tile, and sb2 into one covering every
        // folder member. A single statement per table keeps the rewrite to two execSQL calls.
        StringBuilder sb = new StringBuilder("INSERT INTO TAB_APP_INFO(ICON_NO,APP_NAME,PACKAGE_NAME, COL_ACTIVITY_NAME, TILE_TYPE,FOLDER_ID) VALUES ");
        StringBuilder sb2 = new StringBuilder("INSERT INTO TAB_APP_FOLDER(FOLDER_ID,SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) VALUES ");
        // Tracks whether sb2 received any row. Without a row, sb2 stays a bare "VALUES " that is
        // not valid SQL, so it must not be executed.
        boolean hasFolderApps = false;
        for (int i = 0; i < list.size(); i++) {
            // sqlEscapeString wraps each value in single quotes and doubles any quote inside it.
            // For example, It's becomes 'It''s', so the values can be pasted straight into the
            // statement text.
            String appName = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).label);
            String packageName = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).packageName);
            String activityName = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).activityName);
            String tileType = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).iconPath);
            // Tiles that are not folders store the escaped empty string '' in FOLDER_ID, the same
            // value updateAppInfo writes.
            String folderId = DatabaseUtils.sqlEscapeString("");
            // iconPath carries the tile type, which is "FOLDER" or "ICON" in the rows getAppInfos
            // reads.
            if (((AppInfo) list.get(i)).iconPath.equals("FOLDER")) {
                List folderApps = ((AppInfo) list.get(i)).tags;
                // Members are written only when both the member list in tags and the folder id in
                // shortcut are present. Otherwise the tile row is still written with type FOLDER
                // and folder id '', and getAppInfos later reads it as a folder with no members.
                if (folderApps != null && ((AppInfo) list.get(i)).shortcut != null) {
                    // An empty member list adds no rows, so it leaves hasFolderApps as it was.
                    hasFolderApps |= !folderApps.isEmpty();
                    // The folder id from shortcut is used twice: in the tile row's FOLDER_ID, and
                    // in every member row. That shared text is what links the two tables.
                    folderId = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).shortcut);
                    // i2 becomes the member's SEQ_NO, counting from 0 within each folder, and
                    // getAppInfos sorts members by it.
                    for (int i2 = 0; i2 < folderApps.size(); i2++) {
                        String folderAppName = DatabaseUtils.sqlEscapeString(((AppInfo) folderApps.get(i2)).label);
                        String folderAppPackage = DatabaseUtils.sqlEscapeString(((AppInfo) folderApps.get(i2)).packageName);
                        String folderAppActivity = DatabaseUtils.sqlEscapeString(((AppInfo) folderApps.get(i2)).activityName);
                        // Each member row ends with ",\n", including the last one, whose ending is
                        // trimmed after the loop.
                        sb2.append("(");
                        sb2.append(folderId);
                        sb2.append(",");
                        sb2.append(i2);
                        sb2.append(",");
                        sb2.append(folderAppName);
                        sb2.append(",");
                        sb2.append(folderAppPackage);
                        sb2.append(",");
                        sb2.append(folderAppActivity);
                        sb2.append("),\n");
                    }
                }
            }
            // ICON_NO is the list index i. With three tiles, sb becomes "(0 , 'A' , ...),\n(1 ,
            // ...),\n(2 , ...);", and reading back in ICON_NO order restores this sequence.
            sb.append("(");
            sb.append(i);
            sb.append(" , ");
            sb.append(appName);
            sb.append(" , ");
            sb.append(packageName);
            sb.append(", ");
            sb.append(activityName);
            sb.append(" , ");
            sb.append(tileType);
            sb.append(" , ");
            sb.append(folderId);
            sb.append(")");
            // Only the final tile row ends with ";"; every earlier one ends with ",\n", so the
            // statement closes after its last row.
            if (i == list.size() - 1) {
                sb.append(";");
            } else {
                sb.append(",\n");
            }
        }
        // Without folder rows, folderSql keeps its bare header and is never executed.
        String folderSql = sb2.toString();
        if (hasFolderApps) {
            // Drops the trailing ",\n" of the last folder row.
            folderSql = folderSql.substring(0, folderSql.length() - 2) + ";";
        }
        SQLiteDatabase database = this.writableDatabase;
        // The deletes and inserts run in one transaction, so a failed insert leaves the old rows.
        database.beginTransaction();
        try {
            // Both tables are emptied without condition, so an empty list leaves no tiles and no
            // folder members.
            database.execSQL("delete from TAB_APP_INFO");
            database.execSQL("delete from TAB_APP_FOLDER");
            // All tile rows are inserted in one statement; an empty list has no rows to insert.
            if (!list.isEmpty()) {
                database.execSQL(sb.toString());
            }
            // The folder insert runs only when at least one member row was appended.
            if (hasFolderApps) {
                database.execSQL(folderSql);
            }
            // If any statement throws, this line is skipped, and endTransaction then rolls back
            // the deletes along with any inserts.
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, so the transaction on the shared handle is
            // always closed before the method exits.
            database.endTransaction();
        }
        // Reached only when the transaction code did not throw; an exception from execSQL passes
        // through the finally block and skips this call. The same list then goes to AppLayoutSaver
        // together with the preferences.
        AppLayoutSaver.saveLayout(list, appPreferences);
    }

    static {
        // Runs once, the first time the class is used. The name must be read before the helper is
        // constructed, because the constructor uses it.
        String str = Launcher.instance.dbName;
        databaseName = str;
        // Constructing the helper opens the database right away, through the writableDatabase
        // field initializer. Any onCreate or onUpgrade work therefore happens during class
        // initialization, on the thread that first touches LauncherDatabase.
        LauncherDatabase launcherDatabase = new LauncherDatabase(MyApplication.instance);
        instance = launcherDatabase;
    }
}
