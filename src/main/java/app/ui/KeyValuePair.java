/*
 * Holds two strings set once in the constructor, with no accessors or setters.
 */
package app.ui;

public class KeyValuePair {
     private String key;
     private String value;

     public KeyValuePair(String key, String value) {
          this.value = value;
          this.key = key;
     }
}
