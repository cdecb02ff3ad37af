/*
 * Maps names to objects with a character trie: addName creates one node per character and stores
 * the object at the last one, and parse walks the input from the current position down the trie,
 * one node per character.
 */
package zenlalia.asm;

import java.util.HashMap;

public class ParseTree implements Parse {

    private class Sibling extends HashMap<Character, Pointer> {
    }

    private class Pointer {

        private Sibling sib;
        private Object object;

        private Pointer() {
            sib = new Sibling();
        }
    }
    private Sibling sib;

    public ParseTree() {
        sib = new Sibling();
    }

    public void addName(String name, Object object) {
        if (name == null || name.length() == 0) {
            return;
        }
        Sibling s, sHelp;
        Pointer p;
        s = sib;
        sHelp = s;
        p = s.get(name.charAt(0));
        for (int i = 0; i < name.length(); i++) {
            p = sHelp.get(name.charAt(i));
            if (p == null) {
                p = new Pointer();
                sHelp.put(name.charAt(i), p);
            }
            sHelp = p.sib;
        }
        // Adding the same name again overwrites its object.
        p.object = object;
    }

    /**
     * Stops at the first character with no child, puts that character back and returns the object
     * of the last node reached, which is null if no name ends there; matched characters stay
     * consumed. With names add and addi, input addx returns the object for add and leaves the
     * parser at x.
     */
    public Object parse(Parser parser) {
        Pointer p, lp;
        Sibling s;
        p = lp = null;

        s = sib;
        parser.skipTrimComment();
        while (!parser.isEnd()) {
            p = s.get(parser.getChar());
            parser.skipChar();

            // ziskana prazdna data
            if (p == null) {
                parser.returnChar();
                if (lp == null) {
                    return null;
                }
                return lp.object;
            }

            lp = p;
            s = p.sib;
        }
        if (p == null) {
            return null;
        }
        return p.object;
    }
}
