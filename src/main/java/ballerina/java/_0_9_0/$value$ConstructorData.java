/*
 * Provides a map value whose "class" key is held in a Java field and always present. Its
 * "paramTypes" key is optional: it is held in a field plus a presence flag. Any other key is kept
 * by the MapValueImpl superclass. Every lookup, listing and count consults the flag, so paramTypes
 * appears only after a put and disappears again on remove, while "class" can be neither removed
 * nor cleared. ConstructorData__init_ is a resumable init routine that saves its progress as
 * frames on the Strand; $typedesc$ConstructorData calls it before the initial entries are stored.
 */
package ballerina.java._0_9_0;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$ConstructorData<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs the "class" key; it starts null, yet containsKey still reports the key as present.
     */
    BString class_;

    ArrayValue paramTypes;

    /**
     * True only between a put of "paramTypes" and its removal; every method reads this flag, not
     * the field, to decide whether the key exists.
     */
    boolean paramTypes$isPresent;

    /**
     * Keys are cast to BString and matched on their string value, so a key of any other type
     * throws ClassCastException; other names are looked up in the superclass storage.
     */
    @Override
    public V get(Object $key) {
        switch (((BString) $key).getValue()) {
            case "class":
                return (V) this.class_;

            case "paramTypes":
                // An absent paramTypes returns null, the same result as a present key stored with
                // a null value.
                if (!this.paramTypes$isPresent) {
                    return null;
                }
                return (V) this.paramTypes;

        }

        return super.get($key);
    }

    @Override
    protected V putValue(K $key, V $value) {
        switch (((BString) $key).getValue()) {
            case "class":
                BString class_ = this.class_;
                this.class_ = (BString) $value;
                return (V) class_;

            // Storing any value, even null, marks paramTypes present, so a put of null makes
            // containsKey true while get still returns null.
            case "paramTypes":
                ArrayValue paramTypes = this.paramTypes;
                this.paramTypes = (ArrayValue) $value;
                this.paramTypes$isPresent = true;
                return (V) paramTypes;

        }

        return super.putValue($key, $value);
    }

    /**
     * Builds a new ordered set on each call: class, paramTypes if present, then the superclass
     * entries, so adding to or removing from the returned set does not change this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("class"), this.class_));
        if (this.paramTypes$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("paramTypes"), this.paramTypes));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object $key) {
        switch (((BString) $key).getValue()) {
            case "class":
                return true;

            case "paramTypes":
                return this.paramTypes$isPresent;

        }

        return super.containsKey($key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) this.class_);

        if (this.paramTypes$isPresent) {
            values.add((V) this.paramTypes);
        }

        values.addAll(super.values());
        return values;
    }

    /**
     * Counts class once and paramTypes only while present; with an empty superclass storage the
     * size is 2 after a put of paramTypes and 1 after its removal.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.paramTypes$isPresent) {
            size += 1;
        }

        size += 1;

        return size;
    }

    /**
     * Throws because "class" cannot be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object $key) {
        final String $keyValue = ((BString) $key).getValue();
        // The freeze check runs before the key is matched, so it applies to every key, including
        // the removable paramTypes.
        super.validateFreezeStatus();
        switch ($keyValue) {
            case "class":
                throw new UnsupportedOperationException();

            case "paramTypes":
                // Clearing the flag and nulling the field returns the map to its state before any
                // put; removing an absent paramTypes returns null.
                this.paramTypes$isPresent = false;
                ArrayValue paramTypes = this.paramTypes;
                this.paramTypes = null;
                return (V) paramTypes;

        }

        return super.remove($key);
    }

    /**
     * Keys come out in the same order as entrySet; any superclass key that is not a BString makes
     * toArray throw ArrayStoreException.
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) StringUtils.fromString("class"));
        if (this.paramTypes$isPresent) {
            keySet.add((K) StringUtils.fromString("paramTypes"));
        }

        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }

    /**
     * Runs the init body as a state machine on the strand; a cancelled strand throws before any
     * state is read. A fresh call starts at state 0, clears the result and returns null without
     * touching paramTypes, so it stays absent.
     */
    public static Object ConstructorData__init_(Strand $strand, MapValue $ballerinaValue) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $returnValue = null;
        ConstructorData__init_Frame $frame;

        int $state;
        // Restore the saved frame when the strand resumes this function
        if ($strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the most recently pushed frame, so saves and
            // resumes nest like a stack.
            $frame = (ConstructorData__init_Frame) $strand.frames[--$strand.resumeIndex];
            $returnValue = $frame._1;
            $ballerinaValue = $frame.$__self;
            $state = $frame.state;
        } else {
            $state = 0;
        }

loop:
        while (true) {
            switch ($state) {
                // State 0 has no break and falls into the break of states 1 and 2; states 1 to 3
                // leave the result as it is.
                case 0: {
                    $returnValue = null;
                }
                case 1:
                case 2: {
                    break loop;
                }
                case 3: {
                    break loop;
                }
                // Any state outside 0 to 3 pushes a frame and returns; for example, resumeIndex 0
                // puts the frame in slot 0 and becomes 1.
                default: {
                    // Save the current state so the strand can resume here later
                    $frame = new ConstructorData__init_Frame();
                    $frame._1 = $returnValue;

                    $frame.$__self = $ballerinaValue;

                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return $returnValue;
                }
            }
        }

        return $returnValue;
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialEntries) {
        super.populateInitialValues(initialEntries);
    }

    /**
     * Used by $typedesc$ConstructorData.instantiate, which then runs ConstructorData__init_ and
     * populateInitialValues on the new value.
     */
    public $value$ConstructorData(TypedescValue type) {
        super(type);
    }

    public $value$ConstructorData(BType type) {
        super(type);
    }

    /**
     * Runs ConstructorData__init_ and drops its return value.
     */
    public static void $init(Strand strand, MapValue $ballerinaValue) {
        $value$ConstructorData.ConstructorData__init_(strand, $ballerinaValue);
    }

}
