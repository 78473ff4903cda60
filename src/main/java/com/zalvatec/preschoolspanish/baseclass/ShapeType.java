/*
 * Lists the outlines that DotGenerator.generateShape can build.
 */
package com.zalvatec.preschoolspanish.baseclass;

public enum ShapeType {
    SQUARE, RECTANGLE, TRIANGLE, PENTAGON, HEXAGON, DIAMOND
}
