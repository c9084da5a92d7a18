/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.brivofen.fookiiapp.model.dao;

public class PropertySearchDao {
}
