/*
 * Keeps the editor's display preferences held by PaintSurface (background colour, text colour,
 * font and screen rotation) in a record store, and builds the list, form and colour-picker screens
 * that change them. saveSettings rewrites the store as record 1, a zero marker byte, and record 2,
 * the packed values; loadSettings reads them back in the same order and rewrites the store from
 * the current values when reading fails. The list, form and picker screens send commands to the
 * one shared listener made by initStatics, whose commandAction tells screens apart by class and
 * lists by title. Most static methods first call ensureInitialized, which runs initStatics once
 * across threads.
 */
package app.ui2;

import app.ui.AppHelper;

import app.ui2.main.WMLEditor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

public final class Settings implements CommandListener {
   /**
    * Shared handler set on the settings screens; initStatics fills it with a new Settings, and
    * setListener may replace it, which affects only screens built afterwards.
    */
   public static CommandListener listener;
   public static boolean flag;
   public static boolean ready;
   // 0 = not initialized, 1 = initializing, 2 = initialized, 3 = failed
   public static int initState;
   /**
    * Thread that has claimed initStatics; while it runs, calls from that same thread pass
    * ensureInitialized without waiting on themselves.
    */
   public static Thread initThread;

   /**
    * initStatics builds the shared instance through this constructor; the call below then returns
    * at once because initThread is the current thread.
    */
   public Settings() {
      ensureInitialized();
   }

   /**
    * Loads editor settings.
    */
   public static final void loadSettings() {
      ensureInitialized();
      RecordStore store = null;

      try {
         store = AppHelper.openRecordStore("CHỌN", false, -57, 0);
         byte[] record = store.getRecord(1);
         // A marker byte other than 0 means the stored values are rewritten from the current ones
         if(record[0] != 0) {
            // The store is closed before saveSettings deletes and reopens it; the finally block
            // closes it again and ignores any error from that.
            store.closeRecordStore();
            saveSettings();
            PaintSurface.refresh();
            return;
         }

         // Record 2 holds two ints and two bytes, ten bytes in all, read in the exact order
         // saveSettings writes them; a shorter record throws EOFException and takes the catch
         // path.
         byte[] data = store.getRecord(2);
         DataInputStream input = new DataInputStream(new ByteArrayInputStream(data));
         PaintSurface.setBackgroundColor(input.readInt());
         PaintSurface.setTextColor(input.readInt());
         PaintSurface.setFont(decodeFont(input.readByte()));
         PaintSurface.setRotation(input.readByte());
         AppHelper.out.println("Nạp ...");
      } catch (Exception e) {
         // Any failure while opening, reading or decoding ends here; store is still null when
         // opening failed, so its close throws and is ignored, and saveSettings then writes the
         // current in-memory values as a fresh store.
         AppHelper.out.println(e.toString());

         try {
            store.closeRecordStore();
         } catch (Exception ignored) {
         }

         saveSettings();
      } finally {
         try {
            store.closeRecordStore();
         } catch (Exception ignored) {
         }
      }

      // Reached after both the success and the catch path; the marker branch has already refreshed
      // and returned.
      PaintSurface.refresh();
   }

   /**
    * Saves editor settings
    */
   public static final void saveSettings() {
      ensureInitialized();
      RecordStore store = null;

      try {
         // Deleting first leaves the new store empty, so the two addRecord calls receive ids 1 and
         // 2, the ids loadSettings reads; a failed delete, as when no store exists yet, is
         // ignored.
         AppHelper.deleteRecordStore("CHỌN", -57, 0);
      } catch (Exception ignored) {
      }

      try {
         store = AppHelper.openRecordStore("CHỌN", true, -57, 0);
         // Marker 0 tells loadSettings to read record 2 instead of rewriting the store.
         byte[] marker = {0};
         store.addRecord(marker, 0, 1);
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream output = new DataOutputStream(buffer);
         // Two four-byte ints, then two single bytes; changing this order without changing
         // loadSettings shifts every later field.
         output.writeInt(PaintSurface.getBackgroundColor());
         output.writeInt(PaintSurface.getTextColor());
         output.writeByte(encodeFont(PaintSurface.getFont()));
         output.writeByte(PaintSurface.getRotation());
         byte[] data = buffer.toByteArray();
         store.addRecord(data, 0, data.length);
         AppHelper.out.println("Lưu ...");
      } catch (Exception e) {
         // Errors are only printed, so the caller is not told when nothing was saved; a null store
         // makes the close below throw, which is ignored.
         AppHelper.out.println(e.toString());
      } finally {
         try {
            store.closeRecordStore();
         } catch (Exception ignored) {
         }
      }

   }

   /**
    * Encodes font characteristics into byte representation.
    */
   public static final byte encodeFont(Font font) {
      ensureInitialized();
      // MIDP gives face, style and size disjoint bits (faces 0, 32, 64; styles 1, 2, 4; sizes 0,
      // 8, 16), so OR-ing loses nothing: proportional, bold, large packs to 64 | 1 | 16 = 81, and
      // every combination stays within a signed byte.
      return (byte)(font.getFace() | font.getStyle() | font.getSize());
   }

   /**
    * Decodes font characteristics from byte representation.
    */
   public static final Font decodeFont(byte packed) {
      ensureInitialized();
      // Masks 96, 24 and 7 pick out the face, size and style bits again: 81 gives face 64, size 16
      // and style 1. A byte of 0 decodes to the system face, plain style and medium size, whose
      // constants are all 0.
      int face = packed & (Font.FACE_PROPORTIONAL | Font.FACE_MONOSPACE);
      int size = packed & (Font.SIZE_SMALL | Font.SIZE_LARGE);
      int style = packed & (Font.STYLE_UNDERLINED | Font.STYLE_ITALIC | Font.STYLE_BOLD);
      return Font.getFont(face, style, size);
   }

   public static final void showSettings() {
      ensureInitialized();
      // A new list is built on each call, so the colour swatches show the current PaintSurface
      // colours.
      WMLEditor.DISPLAY.setCurrent(createSettingsList());
   }

   public static final Displayable createSettingsList() {
      ensureInitialized();
      // The append order below fixes the indexes that commandAction switches on.
      List list = new List(Localizer.getString(39), List.IMPLICIT);
      // Each swatch is a 14x14 mutable image filled with one colour, and Image.createImage(image)
      // appends an immutable copy of it.
      Image background = Image.createImage(14, 14);
      Graphics backgroundGraphics = background.getGraphics();
      backgroundGraphics.setColor(PaintSurface.getBackgroundColor());
      backgroundGraphics.fillRect(0, 0, 14, 14);
      list.append(Localizer.getString(40), Image.createImage(background));

      Image icon = Image.createImage(14, 14);
      Graphics iconGraphics = icon.getGraphics();
      iconGraphics.setColor(PaintSurface.getTextColor());
      iconGraphics.fillRect(0, 0, 14, 14);
      list.append(Localizer.getString(41), Image.createImage(icon));

      // When an icon fails to load, the previous one is reused
      try {
         // If this first load fails, icon still holds the text-colour swatch, so the Font entry
         // shows that swatch.
         icon = AppHelper.createImage("/images/font.png", -57, 0);
      } catch (Exception ignored) {
      }

      list.append(Localizer.getString(42), icon);

      try {
         icon = AppHelper.createImage("/images/locale.png", -57, 0);
      } catch (Exception ignored) {
      }

      list.append(Localizer.getString(60), icon);
      list.addCommand(new Command(Localizer.getString(Localizer.BACK), Command.BACK, 1));

      try {
         icon = AppHelper.createImage("/images/hotkeys.png", -57, 0);
      } catch (Exception ignored) {
      }

      list.append(Localizer.getString(75), icon);

      try {
         icon = AppHelper.createImage("/images/htmpstripping.png", -57, 0);
      } catch (Exception ignored) {
      }

      list.append(Localizer.getString(76), icon);

      try {
         icon = AppHelper.createImage("/images/codepage.png", -57, 0);
      } catch (Exception ignored) {
      }

      list.append(Localizer.getString(Localizer.CODEPAGE), icon);
      // The rotation entry at position 7 exists only when this check passes; without it,
      // commandAction's case 7 is never selected.
      if(WMLEditor.isMidp2()) {
         try {
            icon = AppHelper.createImage("/images/rotate.png", -57, 0);
         } catch (Exception ignored) {
         }

         list.append(Localizer.getString(95), icon);
      }

      list.setCommandListener(listener);
      return list;
   }

   /**
    * This method shows Language Selection screen
    */
   public static final void showLanguages() {
      ensureInitialized();
      List list = new List(Localizer.getString(60), List.IMPLICIT);
      // Entries follow the array from getLanguageNames in order, and commandAction saves the
      // chosen position as the language id, so the saved id is the name's index in that array.
      String[] names = Localizer.getLanguageNames();

      for(int i = 0; i < names.length; ++i) {
         list.append(names[i], null);
      }

      list.addCommand(new Command(Localizer.getString(Localizer.BACK), Command.BACK, 1));
      list.setCommandListener(listener);
      WMLEditor.DISPLAY.setCurrent(list);
   }

   /**
    * This method shows Font Selection screen
    */
   public static final void showFontForm() {
      ensureInitialized();
      Form form = new Form(Localizer.getString(42));
      // At most one face can be chosen.
      ChoiceGroup faceGroup = new ChoiceGroup("\ufffd\ufffd\ufffd", Choice.EXCLUSIVE);
      faceGroup.append("HỆ THỐNG", null);
      faceGroup.append("MONOSPACE", null);
      faceGroup.append("PROPORTIONAL", null);
      // Only face and size are carried into the form; confirming it sets plain style, whatever
      // style the current font had.
      int face = PaintSurface.getFont().getFace();
      boolean[] faceFlags = new boolean[3];
      // With any other face, all flags stay false and nothing is preselected.
      switch(face) {
      case Font.FACE_SYSTEM:
         faceFlags[0] = true;
         faceFlags[1] = false;
         faceFlags[2] = false;
         break;
      case Font.FACE_MONOSPACE:
         faceFlags[0] = false;
         faceFlags[1] = true;
         faceFlags[2] = false;
         break;
      case Font.FACE_PROPORTIONAL:
         faceFlags[0] = false;
         faceFlags[1] = false;
         faceFlags[2] = true;
         break;
      default:
         break;
      }

      faceGroup.setSelectedFlags(faceFlags);
      form.append(faceGroup);
      ChoiceGroup sizeGroup = new ChoiceGroup("\ufffd\ufffd\ufffd", Choice.EXCLUSIVE);
      // The entries run small, medium, large; commandAction relies on this order.
      sizeGroup.append(Localizer.getString(43), null);
      sizeGroup.append(Localizer.getString(44), null);
      sizeGroup.append(Localizer.getString(45), null);
      int size = PaintSurface.getFont().getSize();
      boolean[] sizeFlags = new boolean[3];
      switch(size) {
      case Font.SIZE_MEDIUM:
         sizeFlags[0] = false;
         sizeFlags[1] = true;
         sizeFlags[2] = false;
         break;
      case Font.SIZE_SMALL:
         sizeFlags[0] = true;
         sizeFlags[1] = false;
         sizeFlags[2] = false;
         break;
      case Font.SIZE_LARGE:
         sizeFlags[0] = false;
         sizeFlags[1] = false;
         sizeFlags[2] = true;
         break;
      default:
         break;
      }

      sizeGroup.setSelectedFlags(sizeFlags);
      form.append(sizeGroup);
      // OK and Back both reach commandAction's Form branch; only OK applies the choices.
      form.addCommand(new Command(Localizer.getString(11), Command.OK, 1));
      form.addCommand(new Command(Localizer.getString(Localizer.BACK), Command.BACK, 1));
      form.setCommandListener(listener);
      WMLEditor.DISPLAY.setCurrent(form);
   }

   /**
    * Passes the command to AppHelper.dispatchCommand first and acts only when that returns false.
    * Lists are told apart by comparing their title with the localized texts 39, 60 and 95;
    * pickers, forms and alerts by class.
    */
   public final void commandAction(Command command, Displayable displayable) {
      if(!AppHelper.dispatchCommand(this, command, displayable)) {
         if(displayable instanceof List) {
            List list = (List)displayable;
            String title = list.getTitle();
            int selectedIndex = list.getSelectedIndex();
            if(title.equals(Localizer.getString(39))) {
               // An IMPLICIT list sends SELECT_COMMAND when an entry is chosen; any other command,
               // here Back, saves all settings and returns to the editor screen.
               if(command == List.SELECT_COMMAND) {
                  switch(selectedIndex) {
                  case 0:
                     // Splits 0xRRGGBB into channels, so 0x336699 gives 51, 102 and 153; target
                     // tells the ColorPicker branch below which colour to set.
                     ColorPicker backgroundPicker = new ColorPicker(this
                     , PaintSurface.getBackgroundColor() >> 16 & 255,
                        PaintSurface.getBackgroundColor() >> 8 & 255, PaintSurface.getBackgroundColor() & 255
                     );
                     backgroundPicker.target = 0;
                     backgroundPicker.addCommand(new Command(Localizer.getString(11), Command.OK, 0));
                     backgroundPicker.addCommand(new Command(Localizer.getString(Localizer.BACK),
                        Command.BACK, 1));
                     backgroundPicker.setCommandListener(listener);
                     WMLEditor.DISPLAY.setCurrent(backgroundPicker);
                     break;
                  case 1:
                     ColorPicker textPicker = new ColorPicker(this
                     , PaintSurface.getTextColor() >> 16 & 255,
                        PaintSurface.getTextColor() >> 8 & 255, PaintSurface.getTextColor() & 255
                     );
                     textPicker.target = 1;
                     textPicker.addCommand(new Command(Localizer.getString(11), Command.OK, 0));
                     textPicker.addCommand(new Command(Localizer.getString(Localizer.BACK),
                        Command.BACK, 1));
                     textPicker.setCommandListener(listener);
                     WMLEditor.DISPLAY.setCurrent(textPicker);
                     break;
                  case 2:
                     showFontForm();
                     break;
                  case 3:
                     showLanguages();
                     break;
                  case 4:
                     Hotkeys.show();
                     break;
                  case 5:
                     HtmlStripping.show();
                     break;
                  case 6:
                     CodepageSelector.showMenu();
                     break;
                  case 7:
                     this.showRotationList();
                     break;
                  default:
                     break;
                  }
               } else {
                  // Colour and font changes stay only in PaintSurface until this point; leaving
                  // the settings list is what writes them to the store.
                  saveSettings();
                  PaintSurface.refresh();
                  WMLEditor.DISPLAY.setCurrent(EditorTools.createScreen());
               }
            } else if(title.equals(Localizer.getString(60))) {
               if(command == List.SELECT_COMMAND) {
                  // The chosen position is stored as the language id; any other command skips
                  // saving but still shows the restart alert.
                  Localizer.saveLanguageId((byte)selectedIndex);
               }

               Alert alert = new Alert(Localizer.getString(60));
               alert.setString(Localizer.getString(93));
               // The alert stays until one of its commands is chosen, and the Alert branch below
               // handles them.
               alert.setTimeout(Alert.FOREVER);
               alert.addCommand(new Command(Localizer.getString(51), Command.EXIT, 1));
               alert.addCommand(new Command(Localizer.getString(11), Command.OK, 0));
               alert.setCommandListener(this);
               WMLEditor.DISPLAY.setCurrent(alert);
            }

            if(title.equals(Localizer.getString(95))) {
               // Back leaves the rotation unchanged. Any other command stores the selected index.
               if(command.getCommandType() != Command.BACK) {
                  // Rotation is saved at once, unlike colours and font, which wait for Back on the
                  // settings list.
                  PaintSurface.setRotation((byte)selectedIndex);
                  saveSettings();
               }

               showSettings();
            }
         } else if(displayable instanceof ColorPicker) {
            if(command.getCommandType() == Command.OK) {
               ColorPicker picker = (ColorPicker)displayable;
               // Repacks the channels: 51 << 16 | 102 << 8 | 153 is 0x336699. Channels are
               // combined as given, so each must lie in 0 to 255 or it spills into its neighbour.
               int color = picker.red << 16 | picker.green << 8 | picker.blue;
               switch(picker.target) {
               case 0:
                  PaintSurface.setBackgroundColor(color);
                  break;
               case 1:
                  PaintSurface.setTextColor(color);
                  break;
               default:
                  break;
               }
            }

            // Both OK and Back return to a freshly built settings list, whose swatch shows the new
            // colour after OK.
            showSettings();
         } else if(displayable instanceof Form) {
            // On any command but OK the form is dropped without changes.
            if(command.getCommandType() == Command.OK) {
               Form form = (Form)displayable;
               // Items 0 and 1 are the face and size groups in the order showFontForm appended
               // them.
               ChoiceGroup faceGroup = (ChoiceGroup)form.get(0);
               ChoiceGroup sizeGroup = (ChoiceGroup)form.get(1);
               boolean[] flags = new boolean[3];
               faceGroup.getSelectedFlags(flags);
               // Each later flag overrides an earlier one, and with none set the defaults are the
               // system face and medium size; an exclusive group has at most one flag set, so the
               // result is the chosen entry.
               int face = Font.FACE_SYSTEM;
               if(flags[0]) {
                  face = Font.FACE_SYSTEM;
               }

               if(flags[1]) {
                  face = Font.FACE_MONOSPACE;
               }

               if(flags[2]) {
                  face = Font.FACE_PROPORTIONAL;
               }

               int size = Font.SIZE_MEDIUM;
               // The same array is reused; getSelectedFlags overwrites every element, so the face
               // flags do not carry over into the size choice.
               sizeGroup.getSelectedFlags(flags);
               if(flags[0]) {
                  size = Font.SIZE_SMALL;
               }

               if(flags[1]) {
                  size = Font.SIZE_MEDIUM;
               }

               if(flags[2]) {
                  size = Font.SIZE_LARGE;
               }

               AppHelper.out.println("Face: " + face);
               // Style is always plain here, dropping any bold, italic or underline loaded from
               // the store.
               PaintSurface.setFont(Font.getFont(face, Font.STYLE_PLAIN, size));
            }

            showSettings();
         } else if(displayable instanceof Alert) {
            if(command.getCommandType() == Command.EXIT) {
               // EXIT ends the application through WMLEditor.exit; OK or any other command returns
               // to the settings list.
               WMLEditor.exit();
            } else {
               showSettings();
            }
         }
      }

   }

   /**
    * Positions 0 to 7 match texts 96 to 103, and the current rotation is preselected; getRotation
    * must return 0 to 7, since List.setSelectedIndex throws IndexOutOfBoundsException for any
    * other index.
    */
   public final void showRotationList() {
      List list = new List(Localizer.getString(95), List.IMPLICIT);
      list.append(Localizer.getString(96), null);
      list.append(Localizer.getString(97), null);
      list.append(Localizer.getString(98), null);
      list.append(Localizer.getString(99), null);
      list.append(Localizer.getString(100), null);
      list.append(Localizer.getString(101), null);
      list.append(Localizer.getString(102), null);
      list.append(Localizer.getString(103), null);
      list.setSelectedIndex(PaintSurface.getRotation(), true);
      list.addCommand(new Command(Localizer.getString(Localizer.BACK), Command.BACK, 1));
      list.setCommandListener(listener);
      WMLEditor.DISPLAY.setCurrent(list);
   }

   /**
    * Each accessor runs ensureInitialized first, so touching a field before initialization
    * triggers initStatics.
    */
   public static final CommandListener getListener() {
      ensureInitialized();
      return listener;
   }

   public static final void setListener(CommandListener value) {
      ensureInitialized();
      listener = value;
   }

   public static final boolean getFlag() {
      ensureInitialized();
      return flag;
   }

   public static final void setFlag(boolean value) {
      ensureInitialized();
      flag = value;
   }

   public static final boolean getReady() {
      ensureInitialized();
      return ready;
   }

   public static final void setReady(boolean value) {
      ensureInitialized();
      ready = value;
   }

   /**
    * An exception here marks initialization as failed (state 3) in ensureInitialized, after which
    * every later call throws until cleanup resets the state.
    */
   public static void initStatics() {
      listener = new Settings();
      flag = false;
      ready = false;
   }

   // Runs initStatics once; other threads wait on the class object until it has finished
   public static void ensureInitialized() {
      try {
         // State 2 returns at once without locking; the thread that is itself running initStatics
         // also skips straight through.
         if(initState != 2) {
            if(initThread != Thread.currentThread()) {
               Class lock = AppHelper.loadClass("app.ui2.Settings", -57, 0);
               synchronized(lock) {
                  // Threads that arrive while another runs initStatics wait here until it sets
                  // state 2 or 3 and calls notifyAll; an interrupt is swallowed and the wait
                  // resumes.
                  while(initState == 1) {
                     try {
                        lock.wait();
                     } catch (InterruptedException ignored) {
                     }
                  }

                  // The state is claimed under the lock, so only one thread runs initStatics.
                  if(initState == 0) {
                     initState = 1;
                     initThread = Thread.currentThread();
                  }
               }

               // By here the state is 2 (another thread finished), 3 (an earlier attempt failed)
               // or 1 as claimed by this thread.
               if(initState == 2) {
                  return;
               } else if(initState == 3) {
                  // This plain Exception reaches the outer catch and leaves the method unchanged
                  // through rethrow.
                  throw new Exception();
               } else {
                  try {
                     initStatics();
                  } catch (Exception e) {
                     initState = 3;
                     e.printStackTrace();
                  }

                  // On failure initThread is cleared and waiters are woken, so they see state 3
                  // and throw as well.
                  if(initState == 3) {
                     synchronized(lock) {
                        initThread = null;
                        lock.notifyAll();
                     }

                     throw new RuntimeException();
                  } else {
                     synchronized(lock) {
                        // The new state is set under the lock, so waiting threads read it after
                        // notifyAll.
                        initState = 2;
                        lock.notifyAll();
                     }

                     AppHelper.notifyInit(7, -57, 0);
                     initThread = null;
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         // Every Throwable from the block, including the checked Exception thrown for state 3, is
         // thrown on as it is rather than wrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Returns every static to its starting value, so the next ensureInitialized runs initStatics
    * again and makes a new listener; screens already built keep the old one.
    */
   public static void cleanup() {
      listener = null;
      flag = false;
      ready = false;
      initState = 0;
      initThread = null;
   }

   // Lets a checked exception pass without being declared
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original object is thrown whatever its type;
      // the RuntimeException return type lets callers write throw rethrow(...), so the compiler
      // sees that path end.
      throw (T) thrown;
   }
}
