/*
 * Declares a type with no fields or members; its instances carry no data.
 */
package com.talmefen.app.home.bean

class ChangePackageBean
