// Stand-in for an SDK-internal pooled product.
package products;

import components.Component;

import pools.ObjectPool;

public class Product {
    public Product(Component component, ObjectPool pool) {
    }
}
