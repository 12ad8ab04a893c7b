/*
 * Supplies one table of interface texts as a String array in which each entry's position is the
 * number callers look it up by. getStrings builds and fills a new 104-entry array on every call,
 * so a caller may change or keep the array it gets without affecting later results. Settings asks
 * Localizer for texts by numbers in this same range, such as 39 for its list title, 43 to 45 for
 * font sizes and 95 to 103 for rotation.
 */
package app.ui2;

public final class LithuanianStrings {

   /**
    * Fills every slot from 0 to 103 with a literal, so no entry is left null; adding a text means
    * raising the array size as well, or the new index throws ArrayIndexOutOfBoundsException.
    */
   public final String[] getStrings() {
      String[] strings = new String[104];
      strings[0] = "Menu";
      strings[1] = "Chỉnh sửa";
      strings[2] = "Giữ";
      strings[3] = "L\u01b0u v\u01a1\u0301i";
      strings[4] = "Watch";
      strings[5] = "Đóng lại";
      strings[6] = "Chỉnh sửa";
      strings[7] = "Sửa đổi ghi đè lên???";
      strings[8] = "Vì vậy,";
      strings[9] = "Không";
      strings[10] = "Cuối";
      strings[11] = "OK";
      strings[12] = "Atšaukti";
      strings[13] = "Spalva";
      strings[14] = "Atgal";
      strings[15] = "Nustatymai";
      strings[16] = "Atidaryti";
      strings[17] = "Sukurti Byla";
      strings[18] = "Sukurti Aplanka";
      strings[19] = "Pervadinti";
      strings[20] = "Įklijuoti";
      strings[21] = "Kopijuti";
      // Entries 30 to 33 end in a newline, so anything appended after one of these labels starts
      // on its own line.
      strings[22] = "Iškirpti";
      strings[23] = "Atributai";
      strings[24] = "Trinti";
      strings[25] = "Nauja Byla";
      strings[26] = "Naujas Aplankas";
      strings[27] = "Aplanko Vardas:";
      strings[28] = "Bylos Vardas:";
      // Entry 37 keeps a trailing space and entry 38 a leading one, so text joined between them is
      // set apart by one space on each side.
      strings[29] = "Tik Skaityti";
      strings[30] = "Dydis:\n";
      strings[31] = "bitai\n";
      strings[32] = "Paskutinį Kart Redaguota:\n";
      strings[33] = "Laisva Disko Viet:\n";
      strings[34] = "Puslapio Kodavimas";
      // Settings appends 43, 44 and 45 in this order to its size choice, and its handler reads
      // position 0 as small, 1 as medium and 2 as large.
      strings[35] = "Klaida!!!";
      strings[36] = "Perrašyti???";
      strings[37] = "Byla ";
      strings[38] = " Jau Egzistuoja!!!. Perrašyti???";
      strings[39] = "Nustatymai";
      strings[40] = "Background";
      strings[41] = "Tekastas";
      strings[42] = "Šriftas";
      strings[43] = "Mažas";
      strings[44] = "Vidutinis";
      strings[45] = "Didelis";
      strings[46] = "Paskutinės Bylos";
      strings[47] = "Nauja";
      strings[48] = "Atidaryti";
      strings[49] = "Pagalba";
      strings[50] = "Apie";
      strings[51] = "Išeiti!";
      strings[52] = "TextEditor - tekstu redaktorius mobiliems telefonams!. Veikia su x55/x60/x65/x70/x75 serijos Siemens Telefonais, bei palaikančiais JSR75 ...\n\nVersija:1.1\nAutorius: jdoe\njdoe@editor.example\nadmin@editor.example\nwww.editor.example\nwap.editor.example\nICQ:\n 123456789\nIRC:\n irc.run.net #j2me\n----------\nĮ LIetuvių Kalba Išverte:\nrsmith\nrsmith@mail.example\nhttp://wapsite.example\nSkype:rsmith";
      strings[53] = ">>>>>>>>>>";
      strings[54] = "Grįžti į";
      strings[55] = "Nauja";
      strings[56] = "Valyti";
      strings[57] = "WML Puslapis";
      strings[58] = "HTML Puslapis";
      strings[59] = "Tuščias";
      strings[60] = "Kalba";
      strings[61] = "Įkelti Tag'ą";
      strings[62] = "Adresas";
      strings[63] = "Paveiksliukas";
      strings[64] = "Linija";
      strings[65] = "<p>";
      strings[66] = "Bold šriftas";
      strings[67] = "Italic šriftas";
      strings[68] = "Pabrauktas šriftas";
      strings[69] = "HEX";
      strings[70] = "3 DEC";
      strings[71] = "DEC";
      strings[72] = "Pasleptas";
      // Several later slots hold the same text as earlier ones, such as 81, 82, 85 and 90 matching
      // 1, 2, 5 and 3; each index is a separate lookup, so editing one leaves its twin unchanged.
      strings[73] = "Išvalyti Ekraną ";
      strings[74] = "Naikinti HTML";
      strings[75] = "Greiti Mygtkai";
      strings[76] = "HTML Naikinimas";
      strings[77] = "Aukštyn";
      strings[78] = "Žemyn";
      strings[79] = "Puslapiu Aukščiau";
      strings[80] = "Puslapiu Žemiai";
      strings[81] = "Chỉnh sửa";
      strings[82] = "Giữ";
      strings[83] = "Išvalyti Ekraną";
      strings[84] = "Naikinti HTML";
      strings[85] = "Đóng lại";
      strings[86] = "Atidaryti";
      strings[87] = "Menu";
      // Settings lists 96 to 103 in order under title 95 and saves the chosen position as the
      // rotation byte, so these texts follow rotation values 0 to 7: position 0 shows 96 and
      // position 7 shows 103.
      strings[88] = "Sekanti Byla";
      strings[89] = "Praėjusi Byla";
      strings[90] = "L\u01b0u v\u01a1\u0301i";
      strings[91] = "SPAUSKITE MYGTUKĄ";
      strings[92] = "Išvalyti";
      strings[93] = "Prašome Perkrauti Programą...";
      strings[94] = "Naikinti HTML?";
      strings[95] = "Screen rotation";
      strings[96] = "None";
      strings[97] = "90°";
      strings[98] = "180°";
      strings[99] = "270°";
      strings[100] = "Mirror";
      strings[101] = "Mirror + 90°";
      strings[102] = "Mirror + 180°";
      strings[103] = "Mirror + 270°";
      return strings;
   }
}
