/*
 * Provides a map value whose keys "name" and "class" live in dedicated Java fields, while any
 * other key is kept by the MapValueImpl superclass. Each map operation matches a BString key
 * against the two fixed names, serves them from the fields, and otherwise delegates, so listings
 * put name and class first. Both fixed keys are always reported present and cannot be removed or
 * cleared. FieldData__init_ is a resumable init routine that saves its progress as frames on the
 * Strand; $typedesc$FieldData calls it right after construction.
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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$FieldData<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs the "name" key; it starts null, yet containsKey still reports the key as present.
     */
    BString name;

    BString class_;

    /**
     * Keys are cast to BString and matched on their string value, so a key of any other type
     * throws ClassCastException; other names are looked up in the superclass storage.
     */
    @Override
    public V get(Object $key) {
        switch (((BString) $key).getValue()) {
            case "name":
                return (V) this.name;

            case "class":
                return (V) this.class_;

        }

        return super.get($key);
    }

    /**
     * Returns the previous field value as Map.put does; a non-BString value for either fixed key
     * throws ClassCastException and the field keeps its old value.
     */
    @Override
    protected V putValue(K $key, V $value) {
        switch (((BString) $key).getValue()) {
            case "name":
                BString name = this.name;
                this.name = (BString) $value;
                return (V) name;

            case "class":
                BString class_ = this.class_;
                this.class_ = (BString) $value;
                return (V) class_;

        }

        return super.putValue($key, $value);
    }

    /**
     * Builds a new ordered set on each call: name, class, then the superclass entries, so adding
     * to or removing from the returned set does not change this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), this.name));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("class"), this.class_));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Both fixed keys count as present whatever their values, including null fields.
     */
    @Override
    public boolean containsKey(Object $key) {
        switch (((BString) $key).getValue()) {
            case "name":
                return true;

            case "class":
                return true;

        }

        return super.containsKey($key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) this.name);

        values.add((V) this.class_);

        values.addAll(super.values());
        return values;
    }

    /**
     * The two fixed keys always count, so a map with nothing in the superclass storage has size 2.
     */
    @Override
    public int size() {
        int size = super.size();

        size += 2;

        return size;
    }

    /**
     * Throws because the fixed keys cannot be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object $key) {
        final String $keyValue = ((BString) $key).getValue();
        // The freeze check runs before the key is matched, so it applies to fixed and other keys
        // alike.
        super.validateFreezeStatus();
        switch ($keyValue) {
            case "name":
                throw new UnsupportedOperationException();

            case "class":
                throw new UnsupportedOperationException();

        }

        return super.remove($key);
    }

    /**
     * Keys come out in the same order as entrySet; any superclass key that is not a BString makes
     * toArray throw ArrayStoreException.
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) StringUtils.fromString("name"));
        keySet.add((K) StringUtils.fromString("class"));
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }

    /**
     * Runs the init body as a state machine on the strand; a cancelled strand throws before any
     * state is read. A fresh call starts at state 0, clears the result and returns null.
     */
    public static Object FieldData__init_(Strand $strand, MapValue $ballerinaValue) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $returnValue = null;
        FieldData__init_Frame $frame;

        int $state;
        // Restore the saved frame when the strand resumes this function
        if ($strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the most recently pushed frame, so saves and
            // resumes nest like a stack.
            $frame = (FieldData__init_Frame) $strand.frames[--$strand.resumeIndex];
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
                    $frame = new FieldData__init_Frame();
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
     * Used by $typedesc$FieldData.instantiate, which then runs FieldData__init_ and
     * populateInitialValues on the new value.
     */
    public $value$FieldData(TypedescValue type) {
        super(type);
    }

    public $value$FieldData(BType type) {
        super(type);
    }

    /**
     * Runs FieldData__init_ and drops its return value.
     */
    public static void $init(Strand strand, MapValue $ballerinaValue) {
        $value$FieldData.FieldData__init_(strand, $ballerinaValue);
    }

}
