/*
 * Extends java.util.Observable so that the registered observers can be read back, which Observable
 * itself does not allow. addObserver and deleteObservers update both the superclass registry and a
 * parallel list. notifyObservers marks the object changed first, so every call reaches the
 * observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TrackingObservable extends Observable {
    /**
     * Parallel record of the observers added through addObserver, kept without duplicates and
     * exposed by getObservers.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer o) {
        long currentTimeMillis = System.currentTimeMillis();
        super.addObserver(o);
        if (o == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217682L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Observable also ignores duplicates, so this contains check keeps one entry per observer
        // in both registries.
        if (!observers.contains(o)) {
            observers.add(o);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        // Both registries are cleared together, so getObservers is empty afterwards.
        super.deleteObservers();
        observers.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the backing list itself, not a copy, and without synchronization.
     */
    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        List<Observer> list = observers;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }


    @Override
    public void notifyObservers(Object data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards, so setting it here makes every call notify.
        setChanged();
        super.notifyObservers(data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217682L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
