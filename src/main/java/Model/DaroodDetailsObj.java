/*
 * Holds one Darood record as plain strings (id, title, count, Arabic, transliteration, translation
 * and audio), built from database rows in DB_Queries. Each field is public and also has a matching
 * getter and setter.
 */
package Model;

public class DaroodDetailsObj {

  public String daroodid;
  public String title;
  /**
   * Kept as the text read from the count column, not as a number.
   */
  public String counts;
  public String arabic;
  public String translitration;
  public String translation;
  public String audio;

  /**
   * The name argument is stored in title, and count in counts.
   */
  public DaroodDetailsObj(String daroodid, String name, String count, String arabic, String translit, String transl, String audio){
    this.daroodid = daroodid;
    this.title = name;
    this.counts  = count;
    this.arabic = arabic;
    this.translitration = translit;
    this.translation = transl;
    this.audio = audio;
  }
  /**
   * Used when only the id, title and count are known. The arabic, translitration, translation and
   * audio fields stay null.
   */
  public DaroodDetailsObj(String daroodid,String name,String count){
    this.daroodid = daroodid;
    this.title = name;
    this.counts  = count;
  }
  public String getDaroodid() {
    return daroodid;
  }

  public void setDaroodid(String daroodid) {
    this.daroodid = daroodid;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCounts() {
    return counts;
  }

  public void setCounts(String counts) {
    this.counts = counts;
  }

  public String getArabic() {
    return arabic;
  }

  public void setArabic(String arabic) {
    this.arabic = arabic;
  }

  public String getTranslitration() {
    return translitration;
  }

  public void setTranslitration(String translitration) {
    this.translitration = translitration;
  }

  public String getTranslation() {
    return translation;
  }

  public void setTranslation(String translation) {
    this.translation = translation;
  }

  public String getAudio() {
    return audio;
  }

  public void setAudio(String audio) {
    this.audio = audio;
  }
}
