/*
 * Keeps labels by name in a map, plus a list of the names that received an address, in the order
 * they did. References create address-less labels that count only once they are defined, so size
 * and index lookup cover defined labels, while everyHasValue scans all of them for one still
 * unresolved.
 */
package zenlalia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class LabelSet {

    private HashMap<String, Label> mnozina = new HashMap<String, Label>();
    private ArrayList<String> mnozinaList = new ArrayList<String>();

    public LabelSet() {
    }

    public void reset() {
        mnozina.clear();
        mnozinaList.clear();
    }

    /**
     * Returns null when the name already has an address, marking a duplicate definition; a label
     * first created by a reference gets its address here and joins the list.
     */
    public Label addLabel(String name, int address) {
        Label l = mnozina.get(name);
        if (l == null) {
            l = new Label(name, address);
            mnozina.put(name, l);
            mnozinaList.add(name);
            return l;
        }
        if (l.setAddress(address)) {
            mnozinaList.add(name);
            return l;
        }
        return null;
    }

    public Label addLabel(String name) {
        Label l = mnozina.get(name);
        if (l == null) {
            l = new Label(name);
            mnozina.put(name, l);
        }
        return l;
    }

    public Label getLabel(String name) {
        return mnozina.get(name);
    }

    public int size() {
        return mnozinaList.size();
    }

    public Label getLabel(int index) {
        if (index >= 0 && index < size()) {
            return mnozina.get(mnozinaList.get(index));
        }
        return null;
    }

    /**
     * Returns the first label still without an address, or null when all are resolved; with
     * several unresolved, which one comes back depends on HashMap order.
     */
    public Label everyHasValue() {
        Collection<Label> labels = mnozina.values();
        Iterator<Label> it = labels.iterator();
        while (it.hasNext()) {
            Label l = it.next();
            if (l.getAddress() == null) {
                return l;
            }
        }
        return null;
    }
}
