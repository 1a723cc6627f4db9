/*
 * Joins layout, initialization, context and typeface contracts into one view interface.
 */
package ir.ma7.peach2.view;

import ir.ma7.peach2.content.MContext;
import ir.ma7.peach2.view.typeface.MTypefaceable;

public interface MView<V> extends MLayout, MContext, MInitialize<V>, MTypefaceable {}
