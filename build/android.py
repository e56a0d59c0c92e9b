#!/usr/bin/env python3
"""Readies the Android side of the build; pom.xml runs it before compiling.

1. Lays out the sources to compile in target/android/src: src/main/java less the files named in
   build/excluded.txt, the stand-ins of stubs/sdk/java, and the R classes made below (links, not copies).
2. Unpacks every AAR that Maven copied to target/android/aar-files, and puts their classes into target/classes, so that they
   stand on the compile and test class paths.
3. Links src/main/res with every AAR's res through Debian's aapt against the Android framework's
   resources, making R for the app and each library, and a resource APK for Robolectric, described in
   target/test-classes/com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
WORK = os.path.join(TARGET, 'android')
AARS = os.path.join(WORK, 'aars')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'tw.com.ixralor'


def unpack_aars():
    files = os.path.join(WORK, 'aar-files')
    for name in sorted(os.listdir(files)):
        folder = os.path.join(AARS, name[:-len('.aar')])
        if not os.path.isdir(folder):
            with zipfile.ZipFile(os.path.join(files, name)) as z:
                z.extractall(folder)


def aar_dirs():
    return sorted(os.path.join(AARS, d) for d in os.listdir(AARS)) if os.path.isdir(AARS) else []


def unpack_classes():
    out = os.path.join(TARGET, 'classes')
    for aar in aar_dirs():
        stamp = os.path.join(aar, '.classes-unpacked')
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(aar, 'classes.jar')]
        libs = os.path.join(aar, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if (name.endswith('.class') and not name.startswith('META-INF/')) or name.endswith('.kotlin_module'):
                            z.extract(name, out)
        open(stamp, 'w').close()


ANDROID_ATTR = re.compile(r'<attr\b[^>]*name="android:[^"]+"[^>]*>')
ATTR_TAG = re.compile(r'<attr\b[^>]*name="(android:[^"]+)"[^>]*/>')
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
MACROS = {}
FRAMEWORK_ATTRS = set()
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)


def fix_values(text):
    """The rewrites that aapt 1 needs in AAR resources; framework attributes that the framework
    resources here don't have are left out."""
    text = re.sub(r'\s*<attr\b[^>]*name="android:([^"]+)"[^>]*/>',
                  lambda tag: tag.group(0) if tag.group(1) in FRAMEWORK_ATTRS else '', text)
    text = re.sub(r'\s*<item name="android:([^"]+)"[^>]*>[^<]*</item>',
                  lambda tag: tag.group(0) if tag.group(1) in FRAMEWORK_ATTRS else '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = ANDROID_ATTR.sub(lambda tag: re.sub(r'\s+format="[^"]*"', '', tag.group(0)), text)
    text = MACRO.sub('', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def dedupe(match):
        seen = set()

        def once(attr):
            if attr.group(1) in seen:
                return ''
            seen.add(attr.group(1))
            return attr.group(0)
        return ATTR_TAG.sub(once, match.group(0))
    return STYLEABLE.sub(dedupe, text)


def fix_layout(text):
    """An @id/x used before the id exists becomes @+id/x."""
    return re.sub(r'"@id/', '"@+id/', text)


def copy_res(aar):
    """Copies an AAR's res with aapt 1's rewrites, aapt 2's macros put in where used; framework attributes newer than the framework
    resources here (API 29) live only in -v30 and later folders, which are left out."""
    src = os.path.join(aar, 'res')
    dst = os.path.join(WORK, 'res', os.path.basename(aar))
    if os.path.isdir(dst):
        return dst
    os.makedirs(dst)
    for folder in sorted(os.listdir(src)):
        level = re.search(r'-v(\d+)', folder)
        if level and int(level.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder))
        for name in os.listdir(os.path.join(src, folder)):
            source, target = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if name.endswith('.xml'):
                with open(source, encoding='utf-8') as f:
                    text = f.read()
                text = re.sub(r'@macro/([\w.]+)', lambda used: MACROS[used.group(1)], text)
                if folder.startswith('values'):
                    text = fix_values(text)
                elif folder.startswith('layout'):
                    text = fix_layout(text)
                with open(target, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(source, target)
    return dst


def find_framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    FRAMEWORK_ATTRS.update(re.findall(r'android:attr/(\w+)', dump))


def find_macros():
    for aar in aar_dirs():
        values = os.path.join(aar, 'res', 'values', 'values.xml')
        if os.path.exists(values):
            MACROS.update(MACRO.findall(open(values, encoding='utf-8').read()))


def link_resources():
    find_macros()
    find_framework_attrs()
    packages, res_dirs, assets = [], [os.path.join(ROOT, 'src/main/res')], []
    for aar in aar_dirs():
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            found = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if found and found.group(1) not in packages and found.group(1) != PACKAGE:
                packages.append(found.group(1))
        if os.path.isdir(os.path.join(aar, 'res')):
            res_dirs.append(copy_res(aar))
        if os.path.isdir(os.path.join(aar, 'assets')):
            assets.append(os.path.join(aar, 'assets'))
    r_dir = os.path.join(WORK, 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    app_assets = os.path.join(ROOT, 'src/main/assets')
    merged_assets = os.path.join(WORK, 'assets')
    shutil.rmtree(merged_assets, ignore_errors=True)
    os.makedirs(merged_assets)
    for folder in assets + ([app_assets] if os.path.isdir(app_assets) else []):
        shutil.copytree(folder, merged_assets, dirs_exist_ok=True)
    apk = os.path.join(WORK, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
               '-J', r_dir, '-F', apk, '-A', merged_assets, '--extra-packages', ':'.join(packages)]
    for res in res_dirs:
        command += ['-S', res]
    done = subprocess.run(command, capture_output=True, text=True)
    if done.returncode != 0:
        sys.stderr.write(done.stdout + done.stderr)
        sys.exit('aapt failed')
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % merged_assets)
        f.write('android_custom_package=%s\n' % PACKAGE)
    return r_dir


def newer_framework_attrs():
    """Styleables' framework attributes that the framework resources here lack (lStar …), by styleable name."""
    dropped = {}
    for aar in aar_dirs():
        values = os.path.join(aar, 'res', 'values', 'values.xml')
        if os.path.exists(values):
            for block in STYLEABLE.findall(open(values, encoding='utf-8').read()):
                newer = [a[8:] for a in ATTR_TAG.findall(block) if a[8:] not in FRAMEWORK_ATTRS]
                if newer:
                    dropped[re.search(r'name="([^"]+)"', block).group(1)] = newer
    return dropped


def add_newer_attrs(r_dir):
    """Library code reads R.styleable.X_android_lStar and the like: each R gets them back, with the ids
    of android-all's framework (the one Robolectric runs), the array kept in id order."""
    dropped = newer_framework_attrs()
    jar = subprocess.run(['find', os.path.expanduser('~/.m2/repository/org/robolectric/android-all'), '-name', '*.jar'],
                         capture_output=True, text=True).stdout.split()[0]
    javap = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    ids = {name: int(value) for name, value in re.findall(r'int (\w+) = (-?\d+);', javap)}
    for folder, _, files in os.walk(r_dir):
        if 'R.java' not in files:
            continue
        path = os.path.join(folder, 'R.java')
        text = open(path, encoding='utf-8').read()
        for styleable, attrs in dropped.items():
            array = re.search(r'int\[\] %s = \{([^}]*)\};' % styleable, text)
            if not array:
                continue
            old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', array.group(1))]
            new = sorted(old + [ids[a] for a in attrs if a in ids])
            nested = [name for name in re.findall(r'int\[\] (\w+) =', text) if name.startswith(styleable + '_')]
            text = re.sub(r'(int (%s_\w+) = )(\d+);' % styleable, lambda f: f.group(0) if any(
                f.group(2).startswith(name + '_') for name in nested) else f.group(1) + str(new.index(old[int(f.group(3))])) + ';', text)
            fields = ''.join('public static final int %s_android_%s = %d;\n' % (styleable, a, new.index(ids[a]))
                             for a in attrs if a in ids)
            text = text.replace(array.group(0), 'int[] %s = {%s};\n%s' % (styleable, ', '.join('0x%08x' % v for v in new), fields))
        open(path, 'w', encoding='utf-8').write(text)


def lay_out_sources(r_dir):
    out = os.path.join(WORK, 'src')
    shutil.rmtree(out, ignore_errors=True)
    excluded = set()
    with open(os.path.join(ROOT, 'build/excluded.txt'), encoding='utf-8') as f:
        for line in f:
            if line.strip() and not line.startswith('#'):
                excluded.add(line.strip())
    roots = [(os.path.join(ROOT, 'src/main/java'), True), (os.path.join(ROOT, 'stubs/sdk/java'), False),
             (r_dir, False)]
    for root, filtered in roots:
        for folder, _, files in os.walk(root):
            for name in files:
                path = os.path.join(folder, name)
                relative = os.path.relpath(path, root)
                if filtered and relative in excluded:
                    continue
                target = os.path.join(out, relative)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(path, target)


if __name__ == '__main__':
    unpack_aars()
    unpack_classes()
    r_dir = link_resources()
    add_newer_attrs(r_dir)
    lay_out_sources(r_dir)
