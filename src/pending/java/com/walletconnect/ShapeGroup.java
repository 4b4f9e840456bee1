/*
 * Named shape group with a closed flag and a list of child resolvers. resolve wraps the group,
 * together with the given frame time, render context and layer, into a new KeyGroup.
 */
package com.walletconnect;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements CallResolver {
    public final boolean closed;
    public final String name;
    public final List<CallResolver> shapes;

    public ShapeGroup(String name, boolean closed, List<CallResolver> shapes) {
        this.name = name;
        this.shapes = shapes;
        this.closed = closed;
    }

    @Override
    public final JsonGroup resolve(FrameTime drawingProxy, RenderContext matrix, Layer level) {
        return new KeyGroup(drawingProxy, level, this, matrix);
    }

    @Override
    public final String toString() {
        // Produces, for example, ShapeGroup{name='a' Shapes: [x, y]}, using each child's toString.
        StringBuilder sb = new StringBuilder();
        sb.append("ShapeGroup{name='");
        sb.append(this.name);
        sb.append("' Shapes: ");
        sb.append(Arrays.toString(this.shapes.toArray()));
        sb.append('}');
        return sb.toString();
    }
}
