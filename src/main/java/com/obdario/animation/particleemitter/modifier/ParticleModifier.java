/*
 * Contract for changing one particle at a given step value.
 */
package com.obdario.animation.particleemitter.modifier;

import com.obdario.animation.particleemitter.Particle;

public interface ParticleModifier {
  void apply(Particle particle, long step);
}
