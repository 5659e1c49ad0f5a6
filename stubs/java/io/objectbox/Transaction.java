// Stand-in for ObjectBox's Transaction (objectbox-java): here only ties a cursor to its store.
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
