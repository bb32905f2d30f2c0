/*
 * Holds one named set of tuning values, each a nullable BigDecimal, written through setters and
 * read back through matching getters. Every value field starts null and stays null until its
 * setter runs, so readers must treat null as a setting that was not given.
 * CsvFileParserTuningProfiles creates each instance with only a name and then fills one field per
 * CSV row, so a profile is complete only after its whole file has been read. Settings read from
 * percent cells arrive as fractions, while the others keep the number as written in the file.
 */
package com.elbenia.forza.tuningcalc.profiles;

import java.math.BigDecimal;

public class TuningProfile {

  /**
   * Parsed as a plain decimal rather than a percentage, so a cell of 52 is stored as 52.
   */
  private BigDecimal arbDistribution;

  /**
   * Filled from a percent cell and stored as a fraction, e.g. a cell of 40% becomes 0.4.
   */
  private BigDecimal arbStiffness;

  /**
   * Brake distribution and brake pressure both come from percent cells, so 50% is stored as 0.5
   * and 120% as 1.2.
   */
  private BigDecimal brakeDistribution;

  private BigDecimal brakePressure;

  private BigDecimal bumpF;

  private BigDecimal bumpR;

  private BigDecimal camberF;

  private BigDecimal camberR;

  private BigDecimal caster;

  /**
   * Both differential values are stored as fractions of one, e.g. 25% becomes 0.25.
   */
  private BigDecimal diffAccel;

  private BigDecimal diffDecel;

  private BigDecimal reboundF;

  private BigDecimal reboundR;

  private BigDecimal rideHeightMin;

  /**
   * Front and rear spring stiffness are percent cells in the file and are kept as fractions, e.g.
   * 110% becomes 1.1.
   */
  private BigDecimal springStiffnessF;

  private BigDecimal springStiffnessR;

  private BigDecimal springStiffnessRallyF;

  private BigDecimal springStiffnessRallyR;

  private BigDecimal tirePressureF;

  private BigDecimal tirePressureR;

  private BigDecimal toeF;

  private BigDecimal toeR;

  /**
   * The parser uses this same string as the map key, so renaming through setName later leaves that
   * key unchanged.
   */
  private String name;

  public void setName(String name) {

    this.name = name;
  }

  /**
   * Returns null when the file held n/a for this profile or had no front tire pressure row.
   */
  public BigDecimal getTirePressureF() {

    return tirePressureF;
  }

  public void setTirePressureF(BigDecimal tirePressureF) {

    this.tirePressureF = tirePressureF;
  }

  public BigDecimal getTirePressureR() {

    return tirePressureR;
  }

  public void setTirePressureR(BigDecimal tirePressureR) {

    this.tirePressureR = tirePressureR;
  }

  public void setCamberF(BigDecimal camberF) {

    this.camberF = camberF;
  }

  public void setCamberR(BigDecimal camberR) {

    this.camberR = camberR;
  }

  public void setToeF(BigDecimal toeF) {

    this.toeF = toeF;
  }

  public void setToeR(BigDecimal toeR) {

    this.toeR = toeR;
  }

  public void setCaster(BigDecimal caster) {

    this.caster = caster;
  }

  public void setArbStiffness(BigDecimal arbStiffness) {

    this.arbStiffness = arbStiffness;
  }

  public void setArbDistribution(BigDecimal arbDistribution) {

    this.arbDistribution = arbDistribution;
  }

  public void setSpringStiffnessF(BigDecimal springStiffnessF) {

    this.springStiffnessF = springStiffnessF;
  }

  public void setSpringStiffnessR(BigDecimal springStiffnessR) {

    this.springStiffnessR = springStiffnessR;
  }

  public void setSpringStiffnessRallyF(BigDecimal springStiffnessRallyF) {

    this.springStiffnessRallyF = springStiffnessRallyF;
  }

  public void setSpringStiffnessRallyR(BigDecimal springStiffnessRallyR) {

    this.springStiffnessRallyR = springStiffnessRallyR;
  }

  public void setRideHeightMin(BigDecimal rideHeightMin) {

    this.rideHeightMin = rideHeightMin;
  }

  public void setReboundF(BigDecimal reboundF) {

    this.reboundF = reboundF;
  }

  public void setReboundR(BigDecimal reboundR) {

    this.reboundR = reboundR;
  }

  public void setBumpF(BigDecimal bumpF) {

    this.bumpF = bumpF;
  }

  public void setBumpR(BigDecimal bumpR) {

    this.bumpR = bumpR;
  }

  public void setBrakePressure(BigDecimal brakePressure) {

    this.brakePressure = brakePressure;
  }

  public void setBrakeDistribution(BigDecimal brakeDistribution) {

    this.brakeDistribution = brakeDistribution;
  }

  public void setDiffAccel(BigDecimal diffAccel) {

    this.diffAccel = diffAccel;
  }

  public void setDiffDecel(BigDecimal diffDecel) {

    this.diffDecel = diffDecel;
  }

  /**
   * Only the name is set, and every setting stays null until the parser or a caller sets it.
   */
  public TuningProfile(String name) {

    this.name = name;
  }

  public String getName() {

    return name;
  }

  /**
   * Keeps the scale of the cell text, so values parsed from -1.50 and -1.5 are not equal under
   * BigDecimal.equals.
   */
  public BigDecimal getCamberF() {

    return camberF;
  }

  public BigDecimal getCamberR() {

    return camberR;
  }

  public BigDecimal getToeF() {

    return toeF;
  }

  public BigDecimal getToeR() {

    return toeR;
  }

  public BigDecimal getCaster() {

    return caster;
  }

  public BigDecimal getArbStiffness() {

    return arbStiffness;
  }

  public BigDecimal getArbDistribution() {

    return arbDistribution;
  }

  public BigDecimal getSpringStiffnessF() {

    return springStiffnessF;
  }

  public BigDecimal getSpringStiffnessR() {

    return springStiffnessR;
  }

  public BigDecimal getSpringStiffnessRallyF() {

    return springStiffnessRallyF;
  }

  public BigDecimal getSpringStiffnessRallyR() {

    return springStiffnessRallyR;
  }

  public BigDecimal getRideHeightMin() {

    return rideHeightMin;
  }

  public BigDecimal getReboundF() {

    return reboundF;
  }

  public BigDecimal getReboundR() {

    return reboundR;
  }

  public BigDecimal getBumpF() {

    return bumpF;
  }

  public BigDecimal getBumpR() {

    return bumpR;
  }

  public BigDecimal getBrakePressure() {

    return brakePressure;
  }

  public BigDecimal getBrakeDistribution() {

    return brakeDistribution;
  }

  public BigDecimal getDiffAccel() {

    return diffAccel;
  }

  public BigDecimal getDiffDecel() {

    return diffDecel;
  }

  @Override
  public String toString() {

    // Unset settings print as null, and set ones print through BigDecimal.toString, so a fraction
    // parsed from 50% appears as 0.5.
    return "TuningProfile [name=" + name + ", tirePressureF=" + tirePressureF
           + ", tirePressureR=" + tirePressureR + ", camberF=" + camberF
           + ", camberR=" + camberR + ", toeF=" + toeF + ", toeR=" + toeR
           + ", caster=" + caster + ", arbStiffness=" + arbStiffness
           + ", arbDistribution=" + arbDistribution + ", springStiffnessF="
           + springStiffnessF + ", springStiffnessR=" + springStiffnessR
           + ", springStiffnessRallyF=" + springStiffnessRallyF
           + ", springStiffnessRallyR=" + springStiffnessRallyR
           + ", rideHeightMin=" + rideHeightMin + ", reboundF=" + reboundF
           + ", reboundR=" + reboundR + ", bumpF=" + bumpF + ", bumpR="
           + bumpR + ", brakePressure=" + brakePressure + ", brakeDistribution="
           + brakeDistribution + ", diffAccel=" + diffAccel + ", diffDecel="
           + diffDecel + "]";
  }

}
