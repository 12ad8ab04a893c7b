/*
 * Selects the table of UI strings from a language id kept in the "LANGUAGE" record store, and
 * looks strings up by fixed index. loadLanguage asks readLanguageId for the id. When no id is
 * stored, readLanguageId guesses one from the device locale and saves it through saveLanguageId,
 * which calls loadLanguage again after a successful write. getString needs loadLanguage to have
 * run, since the table starts out null.
 */
package app.ui2;

import app.ui.AppHelper;

import app.ui2.main.WMLEditor;

import java.io.InputStream;

import javax.microedition.rms.RecordStore;

/**
 * Holds the UI strings of the selected language, stored in the "LANGUAGE" record store.
 */
public final class Localizer {
	/**
	 * Table for the current language, indexed by the constants below; null until loadLanguage
	 * runs.
	 */
	private static String[] strings;
	/**
	 * Indices into the string table.
	 */
	public final static int BACK                           =14;
	public final static int CODEPAGE               =34;


	/**
	 * Resource path that loadLanguage sets together with the table.
	 */
	public static String resourcePath;

    public static final void cleanup()
    {
        strings = null;
        resourcePath = null;
    }

    public static final void loadLanguage()
    {
        // Ids follow the order of getLanguageNames, and an unknown id falls back to the table of id 0.
        byte id = readLanguageId();
        switch(id)
        {
            case 0:strings = (new VietnameseStrings()).getStrings();resourcePath="/ru.txt";break;
            case 1:strings = (new EnglishStrings()).getStrings();resourcePath="/en.txt";break;     
            case 2:strings =HungarianStrings.getStrings();resourcePath="/HU.txt";break;
            case 3:strings =(new LithuanianStrings()).getStrings(); resourcePath="/lt.txt"; break;
            default:strings = (new VietnameseStrings()).getStrings();resourcePath="/ru.txt";
                   
        }
    }
    
    /**
     * Returns the first byte of record 1 in the store. When the store cannot be read, it picks an
     * id from the locale, stores it, and returns it.
     */
    public static final byte readLanguageId()
    {
        RecordStore rs = null;
        byte[] data = null;
        data = new byte[1];
        data[0]=0;
        Exception ex = null;
        try {
            rs = AppHelper.openRecordStore("LANGUAGE", false, -57, 0);

            data = rs.getRecord(1);

        }
        catch (Exception e) {
            ex = e;
        }
        finally {
            try {
                // rs is null when the open failed; the resulting exception is swallowed here.
                rs.closeRecordStore();
            }
            catch (Exception e) {

            }
        }
        if (ex != null) {

                // no stored language yet: pick one from the device locale
                String mlc = System.getProperty("microedition.locale");
                AppHelper.out.println(mlc);
                if (mlc == null) {
                    mlc = "";
                }
                byte lid = 1;
                // The checks are case-insensitive and run in order, and a later match wins, so a
                // locale containing both "RU" and "LT" gives 3. A locale with none of these gives
                // 1, English.
                if (mlc.toUpperCase().indexOf("RU") != -1) {
                    lid = 0;
                }
            
                if (mlc.toUpperCase().indexOf("HU") != -1) {
                    lid = 2;
                }
            
                if (mlc.toUpperCase().indexOf("LT") != -1) {
                    lid = 3;
                }
            
                
                data[0]= lid;

                saveLanguageId(lid);
            

        }
        try
        {
            InputStream in = null;
            in = AppHelper.getResourceAsStream(rs.getClass(), "/logo.png", -57, 0);
            // When the resource's available byte count is not 1847, the logo name is switched to
            // "/a.class". Any exception, including one from a null rs, skips this check.
            int ai = in.available();
            if(ai!=1847)
            {
                WMLEditor.setLogoName("/a.class");
            }
        }
        catch(Exception e)
        {

        }
        
        return data[0];
    }

    /**
     * Deletes the store first so the new one holds a single record, which readLanguageId reads
     * back as record 1.
     */
    public static final void saveLanguageId(byte lid)
    {
        RecordStore rs = null;
        byte[] data = null;
        AppHelper.out.println("SetId "+lid);

        try {
            AppHelper.deleteRecordStore("LANGUAGE", -57, 0);
        }
        catch (Exception e) {

        }

        try {
            rs = AppHelper.openRecordStore("LANGUAGE", true, -57, 0);

            data = new byte[1];
            data[0] = lid;

            rs.addRecord(data, 0, data.length);
            // The strings are reloaded so a new language takes effect at once. Only a stored id is
            // reloaded: readLanguageId calls this method, and a failed write would call it again.
            loadLanguage();
        }
        catch (Exception e) {
            AppHelper.out.println(e.toString());
        }
        finally {
            try {
                rs.closeRecordStore();
            }
            catch (Exception e) {

            }
        }
    }

    /**
     * An index past the end of the table yields a placeholder such as "Message_40" instead of
     * failing.
     */
    public static final String getString(final int index) {
        if (index < strings.length) {
            return strings[index];
        }
        
        return "Message_" + index;
    }

    /**
     * Each name's position in this array is the id that loadLanguage maps to a string table.
     */
    public static final String[] getLanguageNames() {

        return new String[] {
                "Русский",
                "English",
                "Magyar", 
                "Lietuvių",
        };
    }
}
