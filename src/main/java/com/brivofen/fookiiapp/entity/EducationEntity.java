/*
 * Declares an entity class with no fields, methods or explicit constructor.
 */
package com.brivofen.fookiiapp.entity;

public class EducationEntity {
}
