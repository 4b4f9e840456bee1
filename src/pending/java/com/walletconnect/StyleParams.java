/*
 * Holds a fixed set of chart-style settings: axis, legend, grid, line and bar, marker, alignment,
 * direction, scale, colour stops, an optional fallback and a visibility flag. As a CallResolver,
 * its resolve method turns these settings into a StyleContent for a given render target and
 * animation context. The parameters object itself is handed to StyleContent, so any later reading
 * of the settings goes through these fields.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class StyleParams implements CallResolver {
   public final String title;
   public final xs1 axisConfig;
   public final MergedKeyframes legendConfig;
   public final GridValue gridConfig;
   public final LineValue lineConfig;
   public final LineValue barConfig;
   public final EdgeField markerConfig;
   public final ShapeStyle.Alignment alignment;
   public final ShapeStyle.Direction direction;
   public final float scale;
   public final List<EdgeField> stops;
   @Nullable
   public final EdgeField fallbackConfig;
   public final boolean visible;

   /**
    * The stops list is stored by reference rather than copied, so later changes the caller makes
    * to that list show through this object.
    */
   public StyleParams(String title, xs1 axisConfig, MergedKeyframes legendConfig, GridValue gridConfig, LineValue lineConfig, LineValue barConfig, EdgeField markerConfig, ShapeStyle.Alignment alignment, ShapeStyle.Direction direction, float scale, ArrayList stops, @Nullable EdgeField fallbackConfig, boolean visible) {
      this.title = title;
      this.axisConfig = axisConfig;
      this.legendConfig = legendConfig;
      this.gridConfig = gridConfig;
      this.lineConfig = lineConfig;
      this.barConfig = barConfig;
      this.markerConfig = markerConfig;
      this.alignment = alignment;
      this.direction = direction;
      this.scale = scale;
      this.stops = stops;
      this.fallbackConfig = fallbackConfig;
      this.visible = visible;
   }

   @Override
   public final ResolvedContent resolve(RenderTarget pathData, SceneData renderedLayerLocation, AnimationContext animationContext) {
      // Every call builds a new StyleContent; the rendered-layer location argument is not used.
      return new StyleContent(pathData, animationContext, this);
   }
}
